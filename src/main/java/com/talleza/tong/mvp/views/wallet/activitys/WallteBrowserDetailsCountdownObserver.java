/*
 * Drives a seconds countdown on the details screen: it writes each emitted number plus a suffix
 * string into a TextView and keeps the subscription on the details object. When the stream
 * completes it reloads the node data through the details' retrofitHelper.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.widget.TextView;

import com.talleza.tong.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class WallteBrowserDetailsCountdownObserver implements Observer {
  final WallteBrowserDetails details;
  final TextView view;

  WallteBrowserDetailsCountdownObserver(WallteBrowserDetails details, TextView view) {
    this.details = details;
    this.view = view;
  }

  public void showCountdown(Integer sec) {
    // For 5 this sets "5" followed by the suffix string resource; the concatenation already yields
    // a String.
    this.view.setText(String.valueOf(sec + this.details.getString(R.string.wallter_browser_ref_secafter)));
  }

  public void onSubscribe(Disposable s) {
    // Storing the Disposable on the details object makes the running countdown reachable outside
    // this observer.
    this.details.disposable = s;
  }

  public void onNext(Object value) {
    this.showCountdown((Integer) value);
  }

  /**
   * An error ends the stream without onComplete, so no reload follows.
   */
  public void onError(Throwable e) {}

  // Countdown finished: reload the node data
  public void onComplete() {
    this.details.requestData(this.details.retrofitHelper);
  }
}
