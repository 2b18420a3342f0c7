/*
 * Sends debounced clicks from a bound view to SetReceiptActivity.onViewClicked; the stored binding
 * reference is kept but never called here.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetReceiptViewClick9 extends DebouncingOnClickListener {
  final SetReceiptActivity_ViewBinding binding;
  final SetReceiptActivity activity;
  SetReceiptViewClick9(SetReceiptActivity_ViewBinding binding, SetReceiptActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
