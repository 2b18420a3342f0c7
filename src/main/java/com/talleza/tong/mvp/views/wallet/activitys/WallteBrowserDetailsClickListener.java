/*
 * Forwards a debounced click to the details screen's onViewClicked, which takes no argument, so
 * the clicked view is dropped and every bound control triggers the same action.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WallteBrowserDetailsClickListener extends DebouncingOnClickListener {
  final WallteBrowserDetails_ViewBinding binding;
  final WallteBrowserDetails details;

  WallteBrowserDetailsClickListener(WallteBrowserDetails_ViewBinding binding, WallteBrowserDetails details) {
    this.binding = binding;
    this.details = details;
  }

  @Override
  public void doClick(View view) {
    details.onViewClicked();
  }
}
