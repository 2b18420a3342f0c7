/*
 * Renders views to bitmaps, frames QR-code logos and writes bitmaps as PNG files. createBitmap2
 * lays out a view that has no size yet and then calls getViewShot. The four-argument save
 * delegates to the five-argument one with gallery scanning on and turns its result into a toast.
 */
package com.talleza.tong.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.talleza.tong.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 视图截图、保存图片
 */
public class BitmapFromViewUtils {

    /**
     * 已布局的视图截图，视图尚无尺寸时返回 null
     */
    public static Bitmap getViewShot(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 1080 × 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the view come out white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 先按视图自身的尺寸测量、布局，再截图（视图不在屏幕上时也可用）
     */
    public static Bitmap createBitmap2(View view) {
        // Unlike getViewShot, this needs a non-null view. A view that already has a size is shot
        // as it is.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED lets the view take the size it wants, with no limit from a parent.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Still returns null if the measured width or height is 0.
        return getViewShot(view);
    }

    /**
     * 二维码中心图标：加白色圆角边框
     */
    public static Bitmap drawQrCodeCenter(Bitmap logo) {
        int size = Math.max(logo.getWidth(), logo.getHeight());
        // For a 100 × 80 logo, size is 100, border 10, total 120 and corner radius 20; a 15-pixel
        // logo gets the minimum border of 2, for a total of 19.
        int border = Math.max(size / 10, 2);
        int total = size + border * 2;
        Bitmap result = Bitmap.createBitmap(total, total, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, total, total), border * 2, border * 2, paint);
        Rect dst = new Rect(border, border, border + size, border + size);
        // The logo is scaled into a size × size square, so a non-square logo is stretched to a
        // square.
        canvas.drawBitmap(logo, null, dst, null);
        return result;
    }

    /**
     * 保存到 dir/name.png（助记卡按此名读回），并提示保存结果
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String dir, String name) {
        if (saveBitmapToSdCard(context, bitmap, dir, name, true)) {
            // The hint shows dir, the folder, not the full file name.
            ToastUtil.showShort(context, String.format(context.getString(R.string.hint_file_save_to), dir));
        } else {
            ToastUtil.showShort(context, R.string.save_failed);
        }
    }

    /**
     * 保存到 dir/name.png（助记卡按此名读回）
     *
     * @param scanFile 保存后是否通知相册
     * @return 是否保存成功
     */
    public static boolean saveBitmapToSdCard(Context context, Bitmap bitmap, String dir, String name, boolean scanFile) {
        if (bitmap == null || dir == null || name == null) {
            return false;
        }
        File folder = new File(dir);
        // If a missing folder cannot be created, nothing is written.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // "card" becomes "card.png" and "card.png" is kept as is; an existing file of that name is
        // overwritten.
        File file = new File(folder, name.endsWith(".png") ? name : name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (scanFile) {
            // Reached only after a successful write, so the gallery is told only about files that
            // were written.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }
}
