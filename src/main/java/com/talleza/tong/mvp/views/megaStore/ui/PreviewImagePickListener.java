/*
 * Handles a choice in the preview's image source dialog: row 0 goes to the camera permission
 * check, any other row opens a multi-select gallery picker, and the dialog then closes.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;

class PreviewImagePickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private final ServicePreviewActivity activity;

    PreviewImagePickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            activity.checkCameraPermission();
        } else {
            // The limit is three minus the photos already held, e.g. with 1 photo the picker
            // allows 2 more; results return under request code 10.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setCrop(false)
                    .setMaxSelectCount(3 - activity.photoPaths.size())
                    .setViewImage(true)
                    .start(activity, 10);
        }

        if (activity.imageSelectDialog != null && activity.imageSelectDialog.isShowing()) {
            activity.imageSelectDialog.dismiss();
        }
    }
}
