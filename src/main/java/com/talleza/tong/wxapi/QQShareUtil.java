/*
 * Helpers for QQ sharing through the Tencent SDK: a lazily created shared instance, a converter
 * from a bitmap to square JPEG bytes, and methods that fill a Bundle of share parameters. The QQ
 * share puts the title, the summary, an optional target link and either a local or a remote image
 * into the Bundle. It then hands the Bundle to Tencent.shareToQQ on the activity's UI thread.
 */
package com.talleza.tong.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;

public class QQShareUtil {
    QQShareUtil() {

    }
    /**
     * Returns the single instance held by getInstance2, which is created on first use.
     */
    public static QQShareUtil getInstance() {
        return getInstance2.wechartShareUtil;
    }

    /**
     * bitmap to Byte[]
     * 图片转字节数组
     *
     * @param bmp       图片
     * @param needRecyle 是否回收
     * @return 字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecyle) {
        // i and j both take the smaller side, so the result is a square; a 300x200 bitmap gives
        // 200x200.
        int i;
        int j;
        // 高度比宽度大
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        // RGB_565 has no alpha channel and uses 2 bytes per pixel; the JPEG output carries no
        // alpha either.
        Bitmap bm = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);// 自定义图片
        Canvas localCanvas = new Canvas(bm);

        int finalI = i;
        int finalJ = j;
        while (true) {
            // Using the same rectangle for source and destination copies the top-left square of
            // bmp without scaling. The part of the longer side beyond that square is cut off.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, finalI, finalJ),
                    new Rect(0, 0, finalI, finalJ), null);
            // Recycling must come after the draw, because the draw reads these pixels. Callers
            // that pass true must not use bmp afterwards.
            if (needRecyle) {
                bmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail and gives the largest output. The square copy is
            // recycled once compressed, so only the byte array leaves the method.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bm.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {

                finalI = bmp.getHeight();
                finalJ = bmp.getHeight();
                continue;
            }
            return result;
        }
    }

    /**
     * Appends the current time in milliseconds to type, or returns the time alone when type is
     * null; for example, "img" gives "img" followed by the millisecond count.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享文本到QQ
     */
    public void shareImageTextMessageByQQ2(final Activity activity, final IUiListener iUiListener, final String title, final String desc, final String url, final String imageUrl, final Tencent tencent) {
        // Title and summary are put in even when null. The Bundle keys are the ones shareToQQ
        // reads.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        // 这条分享消息被好友点击后的跳转URL。
        if (!TextUtils.isEmpty(url)) {
            params.putString("targetUrl", url);
        }
        // A path starting with /storage is sent as a local image file, and any other non-empty
        // value as a remote image address. An empty or null imageUrl adds neither key.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("/storage")) {
            params.putString("imageLocalUrl", imageUrl);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            params.putString("imageUrl", imageUrl);
        }
        params.putString("cflag", "\u667a\u6167\u94fe");
        // runOnUiThread runs the share at once when already on the UI thread, and otherwise queues
        // it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(activity, params, iUiListener);
            }
        });

    }

    /**
     * 分享文本到QQ空间
     */
    public void shareImageTextMessageToQZone(final ShareActivity shareActivity, final String title, final String desc, final String url, final String imageUrl, final Tencent tencent) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
            params.putString("targetUrl", url);
        }

    }

    /**
     * 图片属性
     */
    public static class bitmapOption {

        /**
         * Both sides default to 150 until the setters change them.
         */
        private int bitmapWith = 150;
        private int bitmapHeight = 150;

        public int getBitmapHeight() {
            return bitmapHeight;
        }

        public int getBitmapWith() {
            return bitmapWith;
        }

        public void setBitmapHeight(int bitmapHeight) {
            this.bitmapHeight = bitmapHeight;
        }

        public void setBitmapWith(int bitmapWith) {
            this.bitmapWith = bitmapWith;
        }
    }

    /**
     * 单例持有类
     */
    static class getInstance2 {
        private getInstance2() {}

        /**
         * Built when getInstance2 is first initialised, which happens on the first getInstance
         * call. The JVM performs that initialisation once, even when several threads call at the
         * same time.
         */
        static QQShareUtil wechartShareUtil = new QQShareUtil();
    }

}
