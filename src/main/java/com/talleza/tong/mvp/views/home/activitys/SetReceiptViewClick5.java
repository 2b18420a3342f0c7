/*
 * Forwards clicks from a bound view, after Butter Knife's debouncing, to
 * SetReceiptActivity.onViewClicked, passing the clicked view unchanged.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetReceiptViewClick5 extends DebouncingOnClickListener {
  final SetReceiptActivity_ViewBinding binding;
  final SetReceiptActivity activity;
  SetReceiptViewClick5(SetReceiptActivity_ViewBinding binding, SetReceiptActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
