/*
 * Delivers a click, once ButterKnife's DebouncingOnClickListener has filtered rapid repeats, to
 * the add-address activity's onViewClicked with the clicked view, the single entry point its bound
 * controls share.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddExternalAddressActivityClickListener1 extends DebouncingOnClickListener {
  final AddExternalAddressActivity_ViewBinding binding;
  final AddExternalAddressActivity activity;

  AddExternalAddressActivityClickListener1(AddExternalAddressActivity_ViewBinding binding, AddExternalAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
