/* Stand-in for ImageSelector, customised (com.donkingliang.imageselector.ImageOperationManager): holds the app's
 * action for a long press on a picture shown by PreviewActivity. */
package com.donkingliang.imageselector;

import android.app.Activity;

public class ImageOperationManager {

    /** What to do when a shown picture is long-pressed. */
    public interface ImageOperation {
        void onLongClick(Activity activity, String imagePath);
    }

    private static final ImageOperationManager INSTANCE = new ImageOperationManager();

    private ImageOperation operation;

    public static ImageOperationManager getmInstance() {
        return INSTANCE;
    }

    public void setOperation(ImageOperation operation) {
        this.operation = operation;
    }

    public ImageOperation getOperation() {
        return operation;
    }
}
