/*
 * Reacts to a granted permission request by scheduling saveCard on the fragment 500 ms later.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.os.Handler;

import com.yanzhenjie.permission.Action;

import java.util.List;

class CreateMnemonicPermissionGrantedListener implements Action {
  final CreateMnenmonicFragment fragment;

  CreateMnemonicPermissionGrantedListener(CreateMnenmonicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAction(List<String> list) {
    // The no-argument Handler binds to the calling thread's Looper, so the delayed save runs on
    // that same thread.
    new Handler().postDelayed(new CreateMnemonicPermissionDelayedAction(this),
            500L);
  }
}
