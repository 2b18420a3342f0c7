/*
 * Forwards a click on one of the bound views to the activity's onViewClicked with that view;
 * ButterKnife's debouncing drops repeat taps until the current one is handled.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetExternalClickListener8 extends DebouncingOnClickListener {
  final AssetExternalActivity_ViewBinding binding;
  final AssetExternalActivity activity;

  AssetExternalClickListener8(AssetExternalActivity_ViewBinding binding, AssetExternalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onViewClicked(view);
  }
}
