/*
 * Passes a debounced click on a bound view to the asset selection activity's onViewClicked, giving
 * it the view so it can branch on which control fired.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetSelectionClickListener1 extends DebouncingOnClickListener {
  final AssetSelectionActivity_ViewBinding binding;
  final AssetSelectionActivity activity;

  AssetSelectionClickListener1(AssetSelectionActivity_ViewBinding binding, AssetSelectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onViewClicked(view);
  }
}
