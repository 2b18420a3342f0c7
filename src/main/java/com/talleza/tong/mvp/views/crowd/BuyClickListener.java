/*
 * Sends a debounced click on its bound control to CrowdDetailActivity.onViewClicked(View).
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
  final CrowdDetailActivity_ViewBinding binding;
  final CrowdDetailActivity activity;

  BuyClickListener(CrowdDetailActivity_ViewBinding binding, CrowdDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View param) {
    // The shared handler gets the clicked view, the same as the back and release-day listeners.
    activity.onViewClicked(param);
  }
}
