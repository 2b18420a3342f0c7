/*
 * Gives a circledialog button the blue_dark text colour from ImportWalletActivity's resources when
 * the library configures it. The code matches the cancel-button config, so both buttons end up the
 * same colour.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

class ImportWalletConfirmButtonConfig implements ConfigButton {
    final ImportWalletActivity activity;

    ImportWalletConfirmButtonConfig(ImportWalletActivity importWalletActivity) {
        this.activity = importWalletActivity;
    }

    @Override
    public void onConfig(ButtonParams buttonParams) {
        buttonParams.textColor = activity.getResources().getColor(R.color.blue_dark);
    }
}
