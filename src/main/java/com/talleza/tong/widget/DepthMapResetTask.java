/*
 * Lowers touching and redraws only when the flag is set, so running it with no long press active
 * causes no extra redraw.
 */
package com.talleza.tong.widget;

/**
 * 延迟任务：长按结束后清除长按状态并重绘
 */

class DepthMapResetTask implements Runnable {

    final DepthMapView view;

    DepthMapResetTask(DepthMapView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.touching) {
            view.touching = false;
            view.invalidate();
        }
    }

}
