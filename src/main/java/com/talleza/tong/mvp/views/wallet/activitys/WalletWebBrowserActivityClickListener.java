/*
 * Routes clicks on the web browser screen's views to activity.onViewClicked, through Butter
 * Knife's DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletWebBrowserActivityClickListener extends DebouncingOnClickListener {
  final WalletWebBrowserActivity activity;

  WalletWebBrowserActivityClickListener(WalletWebBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
