/*
 * Forwards a debounced click from the bound view to the activation-result activity's
 * onViewClicked, passing the view itself, so any branching on which control fired happens in the
 * activity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivateResultActivityClickListener extends DebouncingOnClickListener {
  final ActivateResultActivity_ViewBinding binding;
  final ActivateResultActivity activity;

  ActivateResultActivityClickListener(ActivateResultActivity_ViewBinding binding, ActivateResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
