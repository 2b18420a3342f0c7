/*
 * Forwards a debounced click on a bound MsgCenterActivity view to onViewClicked, which takes no
 * view argument, so every bound view triggers the same action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgCenterClickListener extends DebouncingOnClickListener {
  final MsgCenterActivity_ViewBinding binding;

  final MsgCenterActivity activity;

  MsgCenterClickListener(MsgCenterActivity_ViewBinding binding, MsgCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
