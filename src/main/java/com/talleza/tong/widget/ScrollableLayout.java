/*
 * Vertical LinearLayout that measures its children at full content height and scrolls itself
 * between 0 and maxY, the amount by which the content exceeds its own height.
 * onInterceptTouchEvent takes a vertical drag when it can still scroll that way; before pulling
 * the header back down, it asks the helper whether the inner view is at the top. onTouchEvent then
 * scrolls by finger movement and starts a Scroller fling on release, which computeScroll advances
 * frame by frame. Every position change goes through scrollTo, which clamps to 0..maxY and reports
 * (maxY, y) to the listener.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 头部可滑出的竖直布局：内容比自身高时，上滑先把头部滑出（最多 maxY），
 * 之后交给页内的可滚动视图；页内视图回到顶部后下滑再把头部滑回。
 * 页内视图由 getHelper().setViewProvider 指定；每次滚动以 (maxY, 当前 scrollY) 回调 setOnScrollListener 的监听。
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Receives (maxY, clamped scrollY) from scrollTo after every scroll.
     */
    private OnSizeChangedListener onScrollListener;
    /**
     * Scroll range, never negative; recomputed in every onMeasure.
     */
    private int maxY;
    private float downX, downY, lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnSizeChangedListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 子视图按内容高度测量，自身按给定的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
        // The UNSPECIFIED height spec lets the LinearLayout size to all its children, so this
        // value is the full content height.
        int contentHeight = getMeasuredHeight();
        // Example: content 1500 px under an EXACTLY 1000 px spec gives a 1000 px view and maxY
        // 500, while 800 px of content gives maxY 0.
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
        maxY = Math.max(0, contentHeight - getMeasuredHeight());
        // Clamps an old scroll offset that is out of range after the content shrinks or the view
        // grows.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // A touch down stops any running fling so the finger catches the content where it
                // is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                // The drag must pass the touch slop and be more vertical than horizontal; other
                // gestures stay with the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > dx) {
                    boolean up = dy < 0;
                    // Up: the header is not yet fully out. Down: the header is partly out and the
                    // inner view is at its top, so the inner view scrolls first; isAtTop throws
                    // IllegalStateException for unsupported view types.
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && helper.isAtTop())) {
                        dragging = true;
                        // Resetting lastY here keeps the slop distance from turning into a jump on
                        // the first move handled in onTouchEvent.
                        lastY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes lastY - y positive and scrolls the content up; scrollBy
                // goes through the clamping scrollTo.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minimumVelocity) {
                    // Negated because an upward finger gives a negative Y velocity but must
                    // increase scrollY; the fling is bounded to 0..maxY.
                    scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Recycled on both up and cancel, so the next gesture obtains a fresh tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame takes the fling's current Y and requests another frame until the Scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and fling steps, is clamped here: y = -20 becomes 0,
        // and y = 700 with maxY 500 becomes 500.
        y = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, y);
        if (onScrollListener != null) {
            onScrollListener.onSizeChanged(maxY, y);
        }
    }
}
