/*
 * Adapts a debounced click on an account view into a call on AccountFragment.onViewClicked.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountFragmentClickListener3 extends DebouncingOnClickListener {
  final AccountFragment_ViewBinding binding;

  final AccountFragment fragment;

  AccountFragmentClickListener3(AccountFragment_ViewBinding target, AccountFragment source) {
       binding = target;
       fragment = source;
  }

  @Override
  public void doClick(View view) {
    // The base class skips this call for a click that arrives before the previously accepted
    // click's posted re-enable has run.
    fragment.onViewClicked(view);
  }
}
