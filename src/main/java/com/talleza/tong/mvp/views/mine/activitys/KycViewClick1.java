/*
 * Passes a debounced click on a KycActivity view bound through this listener to onViewClicked with
 * the clicked view, which the activity uses to select the action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KycViewClick1 extends DebouncingOnClickListener {
  final KycActivity_ViewBinding binding;

  final KycActivity activity;

  KycViewClick1(KycActivity_ViewBinding binding, KycActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
