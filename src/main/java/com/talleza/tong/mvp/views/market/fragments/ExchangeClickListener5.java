/*
 * Hands the tapped view to ExchangeFragment.onViewClicked; its DebouncingOnClickListener base
 * drops any click that arrives before the previous debounced click has been handled.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeClickListener5 extends DebouncingOnClickListener {
  final ExchangeFragment_ViewBinding binding;

  final ExchangeFragment fragment;

  ExchangeClickListener5(ExchangeFragment_ViewBinding binding, ExchangeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
