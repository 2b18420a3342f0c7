/*
 * Forwards clicks, once ButterKnife's debouncing base class has filtered rapid repeats, to
 * GameActivity.onViewClicked with the clicked view, which the activity uses to pick the action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameActivityClickListener extends DebouncingOnClickListener {
  final GameActivity_ViewBinding binding;

  final GameActivity activity;

  GameActivityClickListener(GameActivity_ViewBinding binding, GameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
