/*
 * Starts one marquee pass: the view's scroller moves horizontally by distanceX from scrollPosition
 * over duration milliseconds. Invalidating the view draws that pass, and paused is cleared.
 */
package com.talleza.tong.widget;

class MarqueeRunnable implements Runnable {
    final MarqueeTextView view;
    final int distanceX;
    final int duration;

    MarqueeRunnable(MarqueeTextView view, int distanceX, int duration) {
        this.view = view;
        this.distanceX = distanceX;
        this.duration = duration;
    }

    @Override
    public void run() {
        view.scroller.startScroll(view.scrollPosition, 0, distanceX, 0, duration);
        view.invalidate();
        view.paused = false;
    }
}
