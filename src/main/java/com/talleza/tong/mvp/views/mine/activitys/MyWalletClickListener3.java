/*
 * Delivers a debounced click on a bound MyWalletActivity view to onViewClicked, including the
 * clicked view, so one activity method serves each bound control.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener3 extends DebouncingOnClickListener {
  final MyWalletActivity_ViewBinding binding;

  final MyWalletActivity activity;

  MyWalletClickListener3(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
