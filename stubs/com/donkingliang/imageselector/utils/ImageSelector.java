/* Stand-in for ImageSelector, customised (com.donkingliang.imageselector.utils.ImageSelector): its builder starts
 * ImageSelectorActivity, which lets the user pick pictures (and videos) with the system picker or camera and hands
 * them back to onActivityResult under SELECT_RESULT. Only the members the app calls. */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result extra: the picked file paths (ArrayList of String), or ArrayList of MediaImage when videos are allowed. */
    public static final String SELECT_RESULT = "select_result";
    public static final String USE_CAMERA = "use_camera";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String WITH_VIDEO = "with_video";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean isSingle;
        private int maxSelectCount;
        private boolean withVideo;

        /** Offers taking a photo beside picking one. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** The system picker shows its own previews, so there is nothing to turn on or off here. */
        public ImageSelectorBuilder setViewImage(boolean isViewImage) {
            return this;
        }

        /** Cropping is not offered: the pictures come back as picked. */
        public ImageSelectorBuilder setCrop(boolean isCrop) {
            return this;
        }

        /** At most this many are handed back; 0 or less for no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Lets videos be picked too; the result is then a list of MediaImage. */
        public ImageSelectorBuilder setWithVideo(boolean withVideo) {
            this.withVideo = withVideo;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(USE_CAMERA, useCamera);
            intent.putExtra(IS_SINGLE, isSingle);
            intent.putExtra(MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(WITH_VIDEO, withVideo);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
