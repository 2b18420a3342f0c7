/*
 * Sends a debounced click on a bound view to the asset detail activity's onClick, with the view so
 * the activity can tell which control was pressed.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsDetailClickListener5 extends DebouncingOnClickListener {
  final AssetsDetailActivity_ViewBinding binding;
  final AssetsDetailActivity activity;

  AssetsDetailClickListener5(AssetsDetailActivity_ViewBinding binding, AssetsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onClick(view);
  }
}
