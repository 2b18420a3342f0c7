/*
 * Passes a debounced click from a bound control to the apply-activate activity's onViewClicked,
 * handing over the clicked view so that one method handles every control.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyActivateActivatyClickListener1 extends DebouncingOnClickListener {
  final ApplyActivateActivaty_ViewBinding binding;
  final ApplyActivateActivaty activity;

  ApplyActivateActivatyClickListener1(ApplyActivateActivaty_ViewBinding binding, ApplyActivateActivaty activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
