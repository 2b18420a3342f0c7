/*
 * Routes a debounced click on a bound view to the activity's onViewClicked, passing the clicked
 * view so the activity can tell which control fired.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountTransClickListener extends DebouncingOnClickListener {
  final AccountTransActivity_ViewBinding binding;
  final AccountTransActivity activity;

  AccountTransClickListener(AccountTransActivity_ViewBinding binding, AccountTransActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onViewClicked(view);
  }
}
