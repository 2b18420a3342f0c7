/*
 * Scrolls single-line text horizontally using a linear Scroller installed as the TextView's
 * scroller. startScroll sets the position to minus the view width, which places the text just off
 * the right edge. resumeScroll turns the remaining distance into a duration at the fixed speed and
 * posts a MarqueeRunnable with both values. pauseScroll records where the scroller stopped, and
 * computeScroll restarts via startScroll once an unpaused scroll finishes. Attaching posts a
 * start; detaching pauses.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 跑马灯文字：单行文字从右向左匀速滚动，滚完从右侧重新进入；离开窗口时暂停
 */
public class MarqueeTextView extends TextView {

    /**
     * 滚动速度（像素/秒）
     */
    private static final int SPEED = 80;

    Scroller scroller;
    int scrollPosition;
    boolean paused = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(null);
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }

    /**
     * 从右侧开始滚动
     */
    public void startScroll() {
        scrollPosition = -getWidth();
        // Forced to true because resumeScroll returns early unless paused.
        paused = true;
        resumeScroll();
    }

    public void resumeScroll() {
        if (!paused || TextUtils.isEmpty(getText())) {
            return;
        }
        setHorizontallyScrolling(true);
        int textWidth = (int) getPaint().measureText(getText().toString());
        // Example: text 500 px wide in a 300 px view starting at -300 gives distance 800 and
        // duration 800 * 1000 / 80 = 10000 ms; after a pause at x = 100 the remaining 400 px take
        // 5000 ms.
        int distance = textWidth - scrollPosition;
        int duration = (int) (distance * 1000L / SPEED);
        post(new MarqueeRunnable(this, distance, duration));
    }

    public void pauseScroll() {
        if (paused) {
            return;
        }
        paused = true;
        // Saving currX lets the next resumeScroll continue from here rather than from the right
        // edge.
        scrollPosition = scroller.getCurrX();
        scroller.abortAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!paused && scroller.isFinished()) {
            startScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers startScroll to a later message instead of running it during attach.
        post(this::startScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }
}
