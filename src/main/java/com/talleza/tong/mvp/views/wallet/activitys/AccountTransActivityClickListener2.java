/*
 * Passes each debounced click to the same onViewClicked method of the account-transfer activity
 * that the other listeners here call, and hands it the clicked view as received.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountTransActivityClickListener2 extends DebouncingOnClickListener {
  final AccountTransActivity_ViewBinding binding;
  final AccountTransActivity activity;

  AccountTransActivityClickListener2(AccountTransActivity_ViewBinding binding, AccountTransActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
