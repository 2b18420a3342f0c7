/*
 * Centres a CircleDialog title by setting the gravity in the title params given to onConfig.
 */
package com.talleza.tong.adapter;

import android.view.Gravity;

import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.TitleParams;

final class DialogTitleGravityConfig implements ConfigTitle {
    @Override
    public void onConfig(TitleParams params) {
        params.gravity = Gravity.CENTER;
    }
}
