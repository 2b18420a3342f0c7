/*
 * Sends a debounced click from one bound control into the add-address activity's onViewClicked,
 * handing over the view unchanged, just as the other two listeners for that activity do.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddExternalAddressActivityClickListener2 extends DebouncingOnClickListener {
  final AddExternalAddressActivity_ViewBinding binding;
  final AddExternalAddressActivity activity;

  AddExternalAddressActivityClickListener2(AddExternalAddressActivity_ViewBinding binding, AddExternalAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
