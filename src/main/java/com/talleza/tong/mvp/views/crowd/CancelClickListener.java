/*
 * Passes a debounced click to CrowdBuyDetailActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final CrowdBuyDetailActivity_ViewBinding binding;
  final CrowdBuyDetailActivity activity;

  CancelClickListener(CrowdBuyDetailActivity_ViewBinding binding, CrowdBuyDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View param) {
    // The clicked view is not forwarded because this activity's handler takes no parameter.
    activity.onViewClicked();
  }
}
