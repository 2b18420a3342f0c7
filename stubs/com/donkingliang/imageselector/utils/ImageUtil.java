/* Stand-in for ImageSelector (com.donkingliang.imageselector.utils.ImageUtil): bitmap helpers: re-encode a bitmap
 * at a JPEG quality into another pixel config (and size), and scale a bitmap to a size. Only what the app calls. */
package com.donkingliang.imageselector.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    /**
     * bitmap scaled to width x height (kept as it is when either is 0), pressed as JPEG at quality (0-100) and
     * read back in config. A null bitmap gives null.
     */
    public static Bitmap switchBitmapConfig(Bitmap bitmap, int height, int width, int quality, Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }
        Bitmap source = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** bitmap scaled to width x height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
