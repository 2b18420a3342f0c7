/*
 * Routes a debounced click on a view bound for AboutUsActivity to that activity's onViewClicked,
 * passing the clicked view so the activity can tell which one it was.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
