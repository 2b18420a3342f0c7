/*
 * Drives a back-and-forth offset animation for a GestureLockView by posting messages to itself:
 * what 0 moves position forward by step, any other value moves it back, and hitting 0 or the
 * view's padding reverses direction. Each tick passes the offset to updateBounds and schedules the
 * next one until the view's selected flag is set. The view is held weakly, so queued messages stop
 * once it is collected.
 */
package com.talleza.tong.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AnimationHandler extends Handler {

    private final int stepCount = 10;
    private int step = 0;
    private WeakReference<GestureLockView> viewRef;
    private int position = 0;
    private int delay;

    public AnimationHandler(GestureLockView view) {
        this.viewRef = new WeakReference<>(view);
        if (viewRef.get() != null) {
            // Both values are split into ten ticks; for example, timeout 500 and padding 30 give a
            // 50 ms delay and a step of 3.
            this.delay = viewRef.get().timeout / stepCount;
            this.step = viewRef.get().padding / stepCount;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (viewRef.get() == null) {
            return;
        }
        int direction = msg.what;
        if (direction == 0) {
            position += step;
        } else {
            position -= step;
        }

        if (position > viewRef.get().padding) {
            position = viewRef.get().padding;
            direction = 1;
        }
        if (position < 0) {
            position = 0;
            direction = 0;
        }
        viewRef.get().updateBounds(position);
        if (!viewRef.get().selected) {
            sendEmptyMessageDelayed(direction, delay);
        }
    }
}
