/*
 * RecyclerView that decides on each move whether its ancestors may intercept the touch stream,
 * based on drag direction and a caller-set flag. requestDisallowInterceptTouchEvent on this view
 * group passes the request up to its ancestors, and the event is still handled by RecyclerView
 * itself.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talleza.utilslibrary.util.LogUtil;

/**
 * 事件拦截器
 */
public class DisInterceptNestedRecyclerView extends RecyclerView {
    private float downY;
    /**
     * Matters only for downward drags: true keeps the gesture here, false lets ancestors take it.
     */
    private boolean state;

    public DisInterceptNestedRecyclerView(Context context) {
        super(context);
    }

    public DisInterceptNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisInterceptNestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                LogUtil.debug("onTouchEvent ", "MotionEvent.ACTION_DOWN_" + "downY:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is judged against the down position with no slop, so a one-pixel shift
                // counts.
                if (downY < event.getY()) {//手指向下滑
                    LogUtil.debug("onTouchEvent ", "下拉" + "MotionEvent.ACTION_MOVE_" + "Y:" + event.getY());
                    if (!state) {
                        requestDisallowInterceptTouchEvent(false);
                    } else {
                        requestDisallowInterceptTouchEvent(true);
                    }
                } else {//手指向上滑
                    LogUtil.debug("onTouchEvent ", "上滑" + "MotionEvent.ACTION_MOVE_" + "Y:" + event.getY());
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the hold at the end of each gesture so the next one starts
                // unrestricted.
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        //保证RecyclerView消耗事件
        return super.onTouchEvent(event);
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return super.startNestedScroll(axes);
    }
}
