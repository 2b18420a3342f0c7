/*
 * Touch interceptor for the popup: a touch outside it dismisses the popup and consumes the event,
 * while any other touch goes on to the popup's normal handling.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchListener implements View.OnTouchListener {

    final ExchangePresenter presenter;
    final PopupWindow window;

    PopupTouchListener(ExchangePresenter presenter, PopupWindow window) {
        this.presenter = presenter;
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 这里如果返回true的话，touch事件将被拦截
        // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();//可以点击外部取消弹框
            return true;
        }
        return false;

    }

}
