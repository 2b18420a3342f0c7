/*
 * Raises the depth map's touching flag on a long press and invalidates the view so the change is
 * redrawn. DepthMapResetTask lowers the flag again.
 */
package com.talleza.tong.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

    // 监听长按事件
    class DepthMapGestureListener extends GestureDetector.SimpleOnGestureListener {
        final DepthMapView view;

        DepthMapGestureListener(DepthMapView view) {
            this.view = view;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            view.touching = true;
            view.invalidate();
        }
    }
