/*
 * Click listener that forwards a debounced click on its view to BankBindActivity.onViewClicked;
 * the ButterKnife base class ignores further clicks until the current one is handled.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankBindBackClickListener extends DebouncingOnClickListener {
  final BankBindActivity_ViewBinding binding;
  final BankBindActivity activity;

  BankBindBackClickListener(BankBindActivity_ViewBinding binding, BankBindActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
