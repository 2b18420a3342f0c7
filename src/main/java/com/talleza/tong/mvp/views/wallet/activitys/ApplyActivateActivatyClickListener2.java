/*
 * Sends each click that ButterKnife's DebouncingOnClickListener lets through to the apply-activate
 * activity's onViewClicked, with the clicked view, the same target the other four listeners use.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyActivateActivatyClickListener2 extends DebouncingOnClickListener {
  final ApplyActivateActivaty_ViewBinding binding;
  final ApplyActivateActivaty activity;

  ApplyActivateActivatyClickListener2(ApplyActivateActivaty_ViewBinding binding, ApplyActivateActivaty activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
