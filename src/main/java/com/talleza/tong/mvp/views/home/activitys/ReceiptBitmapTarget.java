/*
 * Receives the resource Glide finishes loading and passes it to the activity's applyCenterLogo.
 * onResourceReady casts the untyped resource to Bitmap, so the request must load a Bitmap or the
 * cast throws ClassCastException.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.graphics.Bitmap;

/** Glide target that hands the loaded bitmap to applyCenterLogo */
class ReceiptBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final SetReceiptActivity activity;

    ReceiptBitmapTarget(SetReceiptActivity activity) {
        this.activity = activity;
    }

    public void applyBitmap(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        activity.applyCenterLogo(bitmap);
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        applyBitmap((Bitmap) resource, transition);
    }
}
