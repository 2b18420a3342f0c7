/*
 * Debounced listener on the withdraw-all row. For this id, PayeeActivity.onViewClicked copies the
 * displayed balance into the amount field.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayeeWithdrawAllClickListener extends DebouncingOnClickListener {
  final PayeeActivity_ViewBinding binding;
  final PayeeActivity activity;

  PayeeWithdrawAllClickListener(PayeeActivity_ViewBinding binding, PayeeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
