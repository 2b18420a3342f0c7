/*
 * Implements the store Callback type, declaring no methods of its own and holding only the browser
 * activity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.views.megaStore.callback.Callback;

class WalletWebBrowserCallback implements Callback {
  final WalletWebBrowserActivity activity;

  WalletWebBrowserCallback(WalletWebBrowserActivity activity) {
    this.activity = activity;
  }
}
