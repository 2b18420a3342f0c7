/* Stand-in for XQRCode (com.xuexiang.xqrcode.ui.CaptureFragment): the camera scan view. The camera is a device,
 * so this shows only the dark scan area with its frame and never reports a scan; codes in picture files are read
 * by XQRCode.analyzeQRCode. Only the members the app calls. */
package com.xuexiang.xqrcode.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public class CaptureFragment extends Fragment {

    private QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ScanFrameView(inflater.getContext());
    }

    /** A dark area with a light square where a code would be held. */
    private static class ScanFrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanFrameView(Context context) {
            super(context);
            setBackgroundColor(0xFF202020);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
