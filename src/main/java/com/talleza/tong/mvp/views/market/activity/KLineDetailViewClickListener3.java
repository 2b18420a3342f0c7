/*
 * A third copy of the same adapter: it stores the binding and the activity, and doClick passes the
 * clicked view straight to the activity's onViewClicked after the ButterKnife debounce check.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KLineDetailViewClickListener3 extends DebouncingOnClickListener {

  final KLineDetailActivity_ViewBinding binding;

  final KLineDetailActivity activity;

  KLineDetailViewClickListener3(KLineDetailActivity_ViewBinding binding, KLineDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
