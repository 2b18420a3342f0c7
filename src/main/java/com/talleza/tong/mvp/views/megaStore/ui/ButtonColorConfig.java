/*
 * Styles the button of a circle dialog: when the dialog configures its button, onConfig sets the
 * button text color to the store theme color from the activity's resources.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.R;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

class ButtonColorConfig implements ConfigButton {

    final ServiceDetailActivity activity;

    ButtonColorConfig(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(ButtonParams params) {
        params.textColor = activity.getResources().getColor(R.color.store_theme_color);
    }
}
