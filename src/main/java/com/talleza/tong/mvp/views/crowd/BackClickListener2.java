/*
 * Relays a debounced click to CrowdDetailActivity.onViewClicked, passing along the view that was
 * clicked.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener {
  final CrowdDetailActivity_ViewBinding binding;
  final CrowdDetailActivity activity;

  BackClickListener2(CrowdDetailActivity_ViewBinding binding, CrowdDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View param) {
    // Other listeners in this package call the same onViewClicked(View), so the passed view is
    // what tells them apart.
    activity.onViewClicked(param);
  }
}
