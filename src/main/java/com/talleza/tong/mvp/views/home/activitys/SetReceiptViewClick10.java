/*
 * Debounced Butter Knife listener for one bound view of the receipt screen; doClick hands the
 * clicked view to the activity's onViewClicked.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetReceiptViewClick10 extends DebouncingOnClickListener {
  final SetReceiptActivity_ViewBinding binding;
  final SetReceiptActivity activity;
  SetReceiptViewClick10(SetReceiptActivity_ViewBinding binding, SetReceiptActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
