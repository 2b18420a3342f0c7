/*
 * Click listener for a button in the receipt options dialog that dismisses owner.outer's
 * skSettingDialog. Each click first passes ClickFilterHook's duplicate-click filter. onClick
 * builds an AspectJ join point from a static part created once when the class loads.
 * aroundJoinPoint lets views tagged -100 through unconditionally. For other clicks, it compares
 * the current time with the last accepted click time held in ClickFilterHook: clicks inside
 * FILTER_TIME are logged and dropped, and the rest update that time and proceed. The stored time
 * is shared with the other filtered listeners here, so a recent click on any of them can suppress
 * this one.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogClickListener implements View.OnClickListener {

    /**
     * Created in the static initializer before any instance exists; onClick pairs it with the
     * listener and the clicked view.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final ReceiptOptionsBodyListener owner;

    static {
        initStaticPart();
    }

    DismissDialogClickListener(ReceiptOptionsBodyListener o) {
        owner = o;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SetReceiptActivity.java", DismissDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity$7$5",
                        "android.view.View", "v", "", "void"), 525);
    }

    // tag为-100的View不做重复点击过滤
    private static final void aroundJoinPoint(DismissDialogClickListener listener, View clickedView, JoinPoint joinPoint,
                                              ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // Defaults to 0 for untagged views or non-Integer tags, which sends those clicks to the
        // time check.
        int viewId = 0;
        Object[] objects = proceedingJoinPoint.getArgs();
        // The clicked view is recovered from the join point arguments that onClick supplied.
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
            // Example: with a filter time of 500 ms, a click 200 ms after the last accepted one
            // ends here and is only logged.
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The new time is stored before the dismiss runs, so the next click is measured from
            // this one even if the dismiss throws.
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
        // The same join point is passed as both the plain and the proceeding join point.
        aroundJoinPoint(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void dismissDialog(DismissDialogClickListener listener, View v, JoinPoint joinpoint) {
        // Reaches the dialog through owner.outer, the object that holds skSettingDialog.
        listener.owner.outer.skSettingDialog.dismiss();
    }
}
