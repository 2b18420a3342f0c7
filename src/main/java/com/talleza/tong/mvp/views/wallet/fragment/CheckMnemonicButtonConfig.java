/*
 * Styles the circle dialog's buttons for the mnemonic check fragment by setting their text colour
 * to the blue_dark resource.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

class CheckMnemonicButtonConfig implements ConfigButton {
  final CheckMnemonicFragment fragment;

  CheckMnemonicButtonConfig(CheckMnemonicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfig(ButtonParams params) {
    // The fragment must be attached when this runs, because its resources come from the host
    // context.
    params.textColor = fragment.getResources().getColor(R.color.blue_dark);
  }
}
