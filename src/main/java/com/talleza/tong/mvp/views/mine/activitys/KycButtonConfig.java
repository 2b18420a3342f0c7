/*
 * Circle dialog button configurer for the KYC screen that sets the button text color to the
 * blue_dark color resource from the activity's resources.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

class KycButtonConfig implements ConfigButton{

    final KycActivity activity;

    KycButtonConfig(KycActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfig(ButtonParams params) {
        params.textColor= activity.getResources().getColor(R.color.blue_dark);
    }
}
