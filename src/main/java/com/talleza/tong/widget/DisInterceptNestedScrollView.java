/*
 * NestedScrollView with the same direction test as the RecyclerView variant, but inverted. An
 * upward drag always lets ancestors intercept, and a downward drag keeps the gesture only when
 * state is true. The decision is reissued on every move event and reset on up or cancel.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talleza.utilslibrary.util.LogUtil;

/**
 * 事件拦截器
 */
public class DisInterceptNestedScrollView extends NestedScrollView {

    private float downY;
    /**
     * Set by the owner to claim downward drags; false leaves every drag open to ancestor
     * interception.
     */
    private boolean state;

    public DisInterceptNestedScrollView(Context context) {
        super(context);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked, so secondary-pointer actions match no case and only
        // reach super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                LogUtil.debug("onTouchEvent ", "MotionEvent.ACTION_DOWN_" + "downY:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < event.getY()) {//手指向下滑
                    LogUtil.debug("onTouchEvent ", "下拉" + "MotionEvent.ACTION_MOVE_" + "Y:" + event.getY());
                    if (state) {
                        requestDisallowInterceptTouchEvent(true);
                    } else {
                        requestDisallowInterceptTouchEvent(false);
                    }
                } else {//手指向上滑
                    LogUtil.debug("onTouchEvent ", "上滑" + "MotionEvent.ACTION_MOVE_" + "Y:" + event.getY());
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        //保证NestedScrollView消耗事件
        return super.onTouchEvent(event);
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
