/*
 * Receives the node-info API result for the details screen and copies its values into the screen's
 * text columns. Success and failure both make the same loadText call, but only while the screen is
 * not destroyed; failures also show the error message as a toast.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.NodeBaseInfo;

class WallteBrowserDetailsSubscriber extends ApiSubscriber {
  final WallteBrowserDetails details;

  WallteBrowserDetailsSubscriber(WallteBrowserDetails details) {
    this.details = details;
  }

  @Override public void onNext(Object result) {
    // Each emitted item is cast to NodeBaseInfo, so another type would throw ClassCastException
    // here.
    this.showNodeInfo((NodeBaseInfo) result);
  }

  @Override public void onError(Throwable e) {
    String text = e.getMessage();
    // Skips view work once the screen is destroyed, while the toast below still runs.
    if (!this.details.destroyed) {
      this.details.loadText(details.walletBrowserDetailsImgText2, 5);
    }

    this.details.showToast(text);
  }

  public void showNodeInfo(NodeBaseInfo nodeInfo) {
    // Returns before touching any view once the screen is destroyed.
    if (this.details.destroyed) {
      return;
    }
    // Runs even when nodeInfo is null, the same call the error path makes.
    details.loadText(details.walletBrowserDetailsImgText2, 5);
    // A null result leaves every column showing its previous text.
    if (nodeInfo != null) {
      // A total of 1000 displays as "WEC 1000".
      this.details.walletBrowserDetailsColumnText1.setText("WEC " + nodeInfo.getTotal_coins());
      this.details.walletBrowserDetailsColumnText2.setText(String.valueOf(nodeInfo.getHistory_ledger()));
      this.details.walletBrowserDetailsColumnText3.setText(nodeInfo.getCore_version());
      this.details.walletBrowserDetailsColumnText4.setText(nodeInfo.getFee_pool());
      // The close time is shown through FormatUtils.formatDate rather than raw.
      this.details.walletBrowserDetailsColumnText5.setText(FormatUtils.formatDate(nodeInfo.getClose_at()));
      this.details.walletBrowserDetailsColumnText6.setText(String.valueOf(nodeInfo.getProtocol_version()));
      this.details.walletBrowserDetailsImgText1.setText(String.valueOf(nodeInfo.getLatest_ledger()));
    }
  }
}
