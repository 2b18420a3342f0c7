/* Stand-in for XQRCode (com.xuexiang.xqrcode.XQRCode): makes QR-code and bar-code bitmaps with zxing, reads a code
 * from a picture file; the camera and its flashlight are a device and are not driven here. Only the members the app calls. */
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.util.EnumMap;
import java.util.Map;

public final class XQRCode {

    private XQRCode() {
    }

    /**
     * A width x height QR code of content, black on backgroundColor, with logo (may be null) in the middle.
     * Returns null when content cannot be encoded.
     */
    public static Bitmap createQRCodeWithLogo(String content, int width, int height, int backgroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The highest correction level keeps the code readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, width, height, hints, backgroundColor);
        if (bitmap != null && logo != null) {
            // createBitmap(int[] ...) is immutable: draw the logo on a mutable copy
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            int side = Math.min(width, height) / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    /** A width x height CODE 128 bar code of content, black on white; null when it cannot be encoded. */
    public static Bitmap createBarCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(content, BarcodeFormat.CODE_128, width, height, hints, Color.WHITE);
    }

    /** Reads the code in the picture at path and tells callback. */
    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        QRCodeAnalyzeUtils.analyzeQRCode(path, callback);
    }

    /** The flashlight belongs to the camera, which this stand-in does not drive, so nothing changes. */
    public static void switchFlashLight(boolean isOpen) {
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints, int backgroundColor) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : backgroundColor;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
