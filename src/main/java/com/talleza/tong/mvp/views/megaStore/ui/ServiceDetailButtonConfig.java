/*
 * Dialog button configuration for the service detail screen. It sets the button text to the
 * primary text color taken from the activity's resources.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

class ServiceDetailButtonConfig implements ConfigButton {

    final ServiceDetailActivity activity;

    ServiceDetailButtonConfig(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(ButtonParams params) {
        // Only the text color is changed; the other button parameters keep the values the dialog
        // supplied.
        params.textColor = activity.getResources().getColor(R.color.text_color_tier_one);
    }
}
