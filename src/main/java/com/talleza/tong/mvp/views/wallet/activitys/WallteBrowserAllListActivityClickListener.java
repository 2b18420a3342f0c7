/*
 * Hands a click that passes ButterKnife's DebouncingOnClickListener to the transaction-list
 * browser activity's onViewClicked, passing the clicked view unchanged so the activity's single
 * handler decides what the control does.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WallteBrowserAllListActivityClickListener extends DebouncingOnClickListener {
  final WallteBrowserAllListActivity_ViewBinding binding;
  final WallteBrowserAllListActivity activity;

  WallteBrowserAllListActivityClickListener(WallteBrowserAllListActivity_ViewBinding binding, WallteBrowserAllListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
