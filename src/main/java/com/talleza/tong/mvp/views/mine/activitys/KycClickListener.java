/*
 * On click, opens the image selector for a single photo, with the camera allowed, no cropping and
 * image preview enabled.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;

class KycClickListener implements View.OnClickListener{

    final KycActivity activity;

    KycClickListener(KycActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The pick result returns to the activity under request code 10, so its result handler
        // must check that same code.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setCrop(false)
                .setViewImage(true)
                .start(activity,10);
    }
}
