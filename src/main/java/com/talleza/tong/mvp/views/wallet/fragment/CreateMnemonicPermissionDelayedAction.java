/*
 * Runnable posted by the granted-permission listener; when run, it calls saveCard on that
 * listener's fragment.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

class CreateMnemonicPermissionDelayedAction implements Runnable {
  final CreateMnemonicPermissionGrantedListener listener;

  CreateMnemonicPermissionDelayedAction(CreateMnemonicPermissionGrantedListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.saveCard();
  }
}
