/*
 * Click listener for the tip dialog's close icon. It passes each click through ClickFilterHook's
 * duplicate-click filter before dismissing the receipt screen's useTipDialog. onClick builds an
 * AspectJ join point from a static part prepared once when the class loads, and aroundJoinPoint
 * then decides whether the click proceeds. Views tagged -100 always pass. Other clicks that come
 * within ClickFilterHook's FILTER_TIME of the last accepted click are logged and dropped. The
 * last-click time is stored in ClickFilterHook, so the other filtered listeners here read and
 * update the same value.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseDialogClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final CloseDialogBodyListener owner;

    static {
        initStaticPart();
    }

    CloseDialogClickListener(CloseDialogBodyListener o) {
        owner = o;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SetReceiptActivity.java", CloseDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity$9$1",
                        "android.view.View", "v", "", "void"), 696);
    }

    // tag为-100的View不做重复点击过滤
    private static final void aroundJoinPoint(CloseDialogClickListener listener, View clickedView, JoinPoint joinPoint,
                                              ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The value stays 0 when the view has no tag or a tag that is not an Integer, so such
        // clicks go through the time filter.
        int viewId = 0;
        Object[] objects = proceedingJoinPoint.getArgs();
        // Reads the clicked view back from the join point's arguments, which onClick filled with
        // the single View v.
        View view = objects.length == 0 ? null : (View) objects[0];
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (int) tag;
            }
        }
        if (-100 == viewId) {
            try {
                dismissDialog(listener, clickedView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // Reached when fewer than FILTER_TIME milliseconds have passed since the last accepted
            // click. For example, with the last click at 1000 ms and now at 1200 ms, a filter time
            // of 500 drops this click.
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The timestamp is recorded before dismissing, so a dismiss that throws still counts
            // as the last click.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                dismissDialog(listener, clickedView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The one join point fills both parameters; aroundJoinPoint reads only its arguments and
        // target.
        aroundJoinPoint(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void dismissDialog(CloseDialogClickListener listener, View v, JoinPoint joinpoint) {
        listener.owner.activity.useTipDialog.dismiss();
    }
}
