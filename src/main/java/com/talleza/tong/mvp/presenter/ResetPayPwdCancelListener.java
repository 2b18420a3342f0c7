/*
 * Handles the cancel button of the pay-password result dialog by dismissing the dialog and
 * finishing the activity, behind a shared click filter. onClick wraps each click in an AspectJ
 * join point built from the static part set up at class load. filterClick then reads the clicked
 * view from the join point's arguments to decide whether the action runs.
 */
package com.talleza.tong.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.ProceedingJoinPoint;

class ResetPayPwdCancelListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart;
    final ResetPayPwdPresenter presenter;

    static {
        initStaticPart();
    }

    ResetPayPwdCancelListener(ResetPayPwdPresenter presenter){this.presenter = presenter;}

    private static void initStaticPart(){
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReSetPayPwdPresenterImpl.java", ResetPayPwdCancelListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.ReSetPayPwdPresenterImpl$2", "android.view.View", "v", "", "void"), 174);
    }

    /**
     * The dialog and the activity both come from the presenter; dialog is set by showResultDialog,
     * which also creates this listener.
     */
    private static void dismissAndFinish(ResetPayPwdCancelListener listener, View view, org.aspectj.lang.JoinPoint joinPoint){
        listener.presenter.dialog.dismiss();
        listener.presenter.activity.finish();
    }

    // 点击过滤: 标记为-100的View直接执行, 其余在过滤时间内的重复点击被忽略
    private static void filterClick(ResetPayPwdCancelListener listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int tag = 0;
        View clickView;
        // An empty argument list, or a tag that is missing or not an Integer, leaves tag at 0, so
        // the click goes through the time filter.
        if (args.length == 0) {
            clickView = null;
        } else {
            clickView = (View) args[0];
        }
        if (clickView != null) {
            Object viewTag = clickView.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // Views tagged -100 skip the filter and leave the last-click time unchanged.
        if (-100 == tag) {
            try {
                dismissAndFinish(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // The last-click time and the interval come from ClickFilterHook's static accessors and
        // are shared by every filtered click. A click arriving sooner than FILTER_TIME ms after
        // the last accepted one is logged and dropped.
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
            return;
        }
        // The time is recorded before the action, so the click counts as accepted even if the
        // action throws; the exception is only printed.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissAndFinish(listener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
        filterClick(this, view, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
