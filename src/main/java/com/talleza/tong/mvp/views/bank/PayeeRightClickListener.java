/*
 * Debounced listener on the title bar's right text button. PayeeActivity.onViewClicked then opens
 * CashApplyLogsActivity for that view's id.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayeeRightClickListener extends DebouncingOnClickListener {
  final PayeeActivity_ViewBinding binding;
  final PayeeActivity activity;

  PayeeRightClickListener(PayeeActivity_ViewBinding binding, PayeeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
