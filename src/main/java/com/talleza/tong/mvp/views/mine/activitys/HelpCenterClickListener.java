/*
 * Forwards a debounced click on a bound HelpCenterActivity view to onViewClicked, which takes no
 * view argument, so every bound view triggers the same action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpCenterClickListener extends DebouncingOnClickListener {
  final HelpCenterActivity_ViewBinding binding;

  final HelpCenterActivity activity;

  HelpCenterClickListener(HelpCenterActivity_ViewBinding binding, HelpCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
