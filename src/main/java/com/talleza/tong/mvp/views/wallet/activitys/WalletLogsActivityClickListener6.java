/*
 * Hands a click passed by ButterKnife's DebouncingOnClickListener to the wallet-logs activity's
 * onViewClicked with the clicked view, like the other five listeners.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletLogsActivityClickListener6 extends DebouncingOnClickListener {
  final WalletLogsActivity_ViewBinding binding;
  final WalletLogsActivity activity;

  WalletLogsActivityClickListener6(WalletLogsActivity_ViewBinding binding, WalletLogsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
