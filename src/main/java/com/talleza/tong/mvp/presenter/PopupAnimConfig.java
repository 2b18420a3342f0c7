/*
 * Dialog config hook applied in SetReceiptPresenter.showAssetTypeDialog. It sets the asset
 * picker's animation style to popupWindowAnim.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

class PopupAnimConfig implements ConfigDialog {
  final SetReceiptPresenter presenter;
  
  PopupAnimConfig(SetReceiptPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void onConfig(DialogParams params) {
    params.animStyle = R.style.popupWindowAnim;
  }
}
