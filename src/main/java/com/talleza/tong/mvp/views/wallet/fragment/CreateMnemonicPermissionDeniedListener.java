/*
 * Reacts to a refused permission request by showing the toast_permission_save_card message, with
 * the app name filled in by String.format.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import com.talleza.tong.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

class CreateMnemonicPermissionDeniedListener implements Action {
  final CreateMnenmonicFragment fragment;

  CreateMnemonicPermissionDeniedListener(CreateMnenmonicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAction(List<String> list) {
    fragment.showToast(String.format(fragment.getString(R.string.toast_permission_save_card),
            fragment.getString(R.string.app_name)));
  }
}
