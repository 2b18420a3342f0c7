/*
 * Click listener in the receipt options dialog that dismisses owner.outer's skSettingDialog and
 * opens QuotaSettingActivity. Each click runs through ClickFilterHook's duplicate-click filter
 * first. onClick wraps the click in an AspectJ join point built from a static part prepared once
 * when the class loads. aroundJoinPoint lets views tagged -100 through at once. For other clicks,
 * it checks the elapsed time against FILTER_TIME using the last-click time stored in
 * ClickFilterHook. That stored time is shared with the other filtered listeners here, so a quick
 * tap after another filtered button can be dropped.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuotaSettingClickListener implements View.OnClickListener {

    /**
     * Filled once by the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final ReceiptOptionsBodyListener owner;

    static {
        initStaticPart();
    }

    QuotaSettingClickListener(ReceiptOptionsBodyListener o) {
        owner = o;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SetReceiptActivity.java", QuotaSettingClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity$7$4",
                        "android.view.View", "v", "", "void"), 516);
    }

    // tag为-100的View不做重复点击过滤
    private static final void aroundJoinPoint(QuotaSettingClickListener listener, View clickedView, JoinPoint joinPoint,
                                              ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // Untagged views and non-Integer tags leave this at 0 and so are subject to the time
        // filter.
        int viewId = 0;
        Object[] objects = proceedingJoinPoint.getArgs();
        // The view is taken from the join point's arguments; onClick always supplies exactly one.
        View view = objects.length == 0 ? null : (View) objects[0];
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (int) tag;
            }
        }
        if (-100 == viewId) {
            try {
                dismissAndOpenQuota(listener, clickedView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // A click arriving sooner than FILTER_TIME after the last accepted one, such as 100 ms
            // later against a 500 ms filter, is logged here and does nothing else.
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // Recording the time before navigating means a second quick tap is filtered even while
            // the new screen is still starting.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                dismissAndOpenQuota(listener, clickedView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        aroundJoinPoint(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void dismissAndOpenQuota(QuotaSettingClickListener listener, View v, JoinPoint joinpoint) {
        // The dialog is dismissed first, so it is not still showing when the user returns from the
        // quota screen.
        listener.owner.outer.skSettingDialog.dismiss();
        // owner.outer is the Context for both the Intent and startActivity.
        Intent intent = new Intent(listener.owner.outer, QuotaSettingActivity.class);
        listener.owner.outer.startActivity(intent);
    }
}
