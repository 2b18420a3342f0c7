/*
 * Handles a choice in the image-source dialog for one evaluated goods item. The first entry checks
 * camera permission; any other opens a multi-image picker.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;

class GoodsEvalPreviewItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GoodsEvalPreviewActivity activity;
    /**
     * Index of the goods item whose images are being added, distinct from the clicked row position
     * that onItemClick receives.
     */
    final int position;

    GoodsEvalPreviewItemClickListener(GoodsEvalPreviewActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (position) {
            case 0:
                this.activity.checkCameraPermission();
                break;
            default:
                // New picks are limited to 7 minus the images already attached, so an item holding
                // 3 images may add 4. The results return to the activity with request code 10.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .setCrop(false)
                        .setMaxSelectCount(7 - this.activity.goodsList.get(this.position).getImageUrl().size())
                        .setViewImage(true)
                        .start(this.activity, 10);
                break;
        }
        // The dialog is closed after either choice.
        this.activity.dialog.dismiss();
    }
}
