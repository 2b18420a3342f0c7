/*
 * Closes the asset-selection dialog when its back button is tapped, and drops taps that come too
 * soon after the previous accepted click. onClick builds a join point for the tap and passes it to
 * aroundClick, which reads the view's integer tag and checks the time since the last click stored
 * in ClickFilterHook before running onClickBody. That last-click time is a static held by
 * ClickFilterHook, so it is shared state rather than per listener.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {

    /** the original onClick() body */
    private static final void onClickBody(DismissClickListener listener, View v, JoinPoint joinPoint) {
        listener.bodyListener.presenter.dialog.dismiss();
    }

    /** the onClick() body wrapped in the repeat-click filter */
    private static final void aroundClick(DismissClickListener listener, View v, JoinPoint joinPoint,
            ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // code stays 0 unless the clicked view carries an Integer tag, so an untagged view always
        // goes through the time filter.
        int code = 0;
        View target;
        if (args.length == 0) {
            target = null;
        } else {
            target = (View) args[0];
        }
        if (target != null) {
            Object tag = target.getTag();
            if (tag != null && tag instanceof Integer) {
                code = (Integer) tag;
            }
        }
        // a view tagged -100 bypasses the repeat-click filter
        if (-100 == code) {
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Example: if the last accepted click was at 1000 ms, a tap at 1000 plus less than
        // FILTER_TIME is logged and ignored. The stored time is not updated, so the window is
        // still measured from the last accepted click.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The time is recorded before the body runs, so even a click whose body throws counts
        // toward the filter window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** joinPoint for onClickBody hook */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Builds the static join point describing the onClick execution once, from the static
     * initializer; onClick reuses it for every tap.
     */
    private static void initJoinPoints() {
        Factory factory =
                new Factory("AssetExternalPresenterImpl.java", DismissClickListener.class);
        clickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.talleza.tong.mvp.presenter.wallet.impl.AssetExternalPresenterImpl$6$1", "android.view.View", "v",
                                "", "void"), 219);
    }

    static {
        initJoinPoints();
    }

    private final AssetSelectBodyListener bodyListener;

    DismissClickListener(AssetSelectBodyListener bodyListener) {
        this.bodyListener = bodyListener;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
