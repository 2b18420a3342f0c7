/*
 * Routes clicks from a bound receipt-screen view to SetReceiptActivity.onViewClicked once the base
 * class's debouncing lets them through.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetReceiptViewClick11 extends DebouncingOnClickListener {
  final SetReceiptActivity_ViewBinding binding;
  final SetReceiptActivity activity;
  SetReceiptViewClick11(SetReceiptActivity_ViewBinding binding, SetReceiptActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
