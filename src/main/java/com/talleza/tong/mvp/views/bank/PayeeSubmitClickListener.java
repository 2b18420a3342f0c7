/*
 * Debounced listener on the submit button. For this id, PayeeActivity.onViewClicked runs the
 * amount and card checks and then starts the withdrawal.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayeeSubmitClickListener extends DebouncingOnClickListener {
  final PayeeActivity_ViewBinding binding;
  final PayeeActivity activity;

  PayeeSubmitClickListener(PayeeActivity_ViewBinding binding, PayeeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
