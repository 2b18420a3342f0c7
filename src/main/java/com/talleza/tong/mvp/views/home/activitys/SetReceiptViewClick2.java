/*
 * Butter Knife click listener that holds the view binding and the activity but only calls the
 * activity's onViewClicked with the clicked view.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetReceiptViewClick2 extends DebouncingOnClickListener {
  final SetReceiptActivity_ViewBinding binding;
  final SetReceiptActivity activity;
  SetReceiptViewClick2(SetReceiptActivity_ViewBinding binding, SetReceiptActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
