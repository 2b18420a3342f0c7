/*
 * Debounced listener that MineFragment_ViewBinding sets on ll_mine_share, forwarding accepted
 * clicks to MineFragment.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener13 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentClickListener13(MineFragment_ViewBinding target, MineFragment source) {
       binding = target;
       fragment = source;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged so onViewClicked can tell which control fired.
    fragment.onViewClicked(view);
  }
}
