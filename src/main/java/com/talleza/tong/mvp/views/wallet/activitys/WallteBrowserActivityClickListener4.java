/*
 * Passes clicks filtered by ButterKnife's debounce to onViewClicked on the browser activity along
 * with the clicked view, leaving every branching decision to the activity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WallteBrowserActivityClickListener4 extends DebouncingOnClickListener {
  final WallteBrowserActivity_ViewBinding binding;
  final WallteBrowserActivity activity;

  WallteBrowserActivityClickListener4(WallteBrowserActivity_ViewBinding binding, WallteBrowserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
