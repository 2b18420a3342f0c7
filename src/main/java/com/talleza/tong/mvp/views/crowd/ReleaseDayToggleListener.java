/*
 * Hands a debounced click on its bound control to CrowdDetailActivity.onViewClicked with the
 * clicked view.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseDayToggleListener extends DebouncingOnClickListener {
  final CrowdDetailActivity_ViewBinding binding;
  final CrowdDetailActivity activity;

  ReleaseDayToggleListener(CrowdDetailActivity_ViewBinding binding, CrowdDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View param) {
    // The same handler serves the back and buy listeners, so the view identifies this control.
    activity.onViewClicked(param);
  }
}
