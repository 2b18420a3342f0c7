/*
 * Forwards a click from ButterKnife's DebouncingOnClickListener base to
 * CrowdActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CrowdActivity_ViewBinding binding;
  final CrowdActivity activity;

  BackClickListener(CrowdActivity_ViewBinding binding, CrowdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View param) {
    // The clicked view is dropped because this handler takes no argument.
    activity.onViewClicked();
  }
}
