package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

/**
 * Styles a circledialog button for ImportWalletActivity: when the dialog library calls onConfig,
 * it sets the button's text colour to the blue_dark colour resource read from the activity's
 * resources.
 */
class ImportWalletCancelButtonConfig implements ConfigButton {
    final ImportWalletActivity activity;

    ImportWalletCancelButtonConfig(ImportWalletActivity importWalletActivity) {
        this.activity = importWalletActivity;
    }

    @Override
    public void onConfig(ButtonParams buttonParams) {
        buttonParams.textColor = activity.getResources().getColor(R.color.blue_dark);
    }
}
