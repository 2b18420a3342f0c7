/*
 * Handles clicks on the retry button of a WebView's network error view. Each click builds an
 * AspectJ join point and routes it through aroundClick. aroundClick applies a click throttle whose
 * last-click time lives in ClickFilterHook, then calls doClick. doClick either toasts the tip text
 * when offline or strips the error view from the WebView's container and reloads the page.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.holiday.library.utils.DeviceInfoHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NetErrorClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer; onClick passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        makeJoinPoints();
    }

    final NetErrorPresenter presenter;
    final TextView textView;
    final WebView webView;

    NetErrorClickListener(NetErrorPresenter presenter, TextView textView, WebView webView) {
        super();
        this.presenter = presenter;
        this.textView = textView;
        this.webView = webView;
    }
    private static void makeJoinPoints() {
        // The names and signature recorded here are metadata exposed through the join point; the
        // click logic below does not read them.
        Factory factory = new Factory("WalletWebBrowserPresenterImpl.java", NetErrorClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.wallet.impl.WalletWebBrowserPresenterImpl$1", "android.view.View", "v", "", "void"), 71);
    }


    @Override
    public void onClick(View v) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, linkClosureAndJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
    }

    /**
     * When offline with a view attached, it only shows the tip text as a toast. When online, or
     * when the view is detached, it clears the container down to its last child, the WebView, and
     * reloads the page.
     */
    private static final void doClick(NetErrorClickListener wrapper, View v, JoinPoint proceedingJoinPoint){
        if (!DeviceInfoHelper.isNetworkAvailable() && wrapper.presenter.view != null) {
            wrapper.presenter.view.showToast(wrapper.textView.getText().toString());
        } else {
            LinearLayout errorContainer = (LinearLayout) wrapper.webView.getParent();
            while (errorContainer.getChildCount() > 1) {
                errorContainer.removeViewAt(0);
            }
            wrapper.webView.reload();
        }
    }

    private static final void aroundClick(NetErrorClickListener wrapper, View v, JoinPoint proceedingJoinPoint,
                                          ClickFilterHook aspectOf, ProceedingJoinPoint joinPoint) {
        View mView = null;
        // The clicked View is taken from the join point's first argument. With no arguments, or
        // with no Integer tag, viewId stays 0 and the throttle applies.
        Object[] args = joinPoint.getArgs();
        if (args.length != 0) {
            mView=(View)args[0];
        }
        int viewId = 0;
        if (mView != null) {
            Object flag = mView.getTag();
            if (flag != null && flag instanceof Integer) {
                viewId = ((Integer) flag).intValue();
            }
        }
        try {
            //单独处理
            if (-100 == viewId) {
                doClick(wrapper,v,joinPoint);

            } else {
                // A click is logged and dropped if fewer than FILTER_TIME ms have passed since the
                // last accepted click. For example, if FILTER_TIME were 500, a click 300 ms after
                // the last one is dropped and one at 600 ms passes. The last-click time is held in
                // ClickFilterHook, not in this listener.
                if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                    Log.e("ClickFilterHook", "重复点击,已过滤" + joinPoint.getTarget().getClass());
                    return;
                }
                // The timestamp is recorded before doClick runs, so a doClick that throws still
                // starts a new throttle window.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
                doClick(wrapper,v,joinPoint);
            }
        } catch (Throwable throwable) {
            // Any Throwable from doClick, runtime exceptions included, is printed and swallowed
            // here instead of reaching the click dispatcher.
            throwable.printStackTrace();
        }
    }
}
