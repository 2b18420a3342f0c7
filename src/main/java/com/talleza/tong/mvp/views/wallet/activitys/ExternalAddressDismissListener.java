/*
 * Click listener for a dialog button in the external address list; its only effect is to dismiss
 * the dialog, and the click first passes the shared click filter. onClick wraps the click in an
 * AspectJ join point built from the static part prepared at class load. onClickFiltered then
 * decides whether to proceed, and onClickBody performs the dismissal.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExternalAddressDismissListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, so it is ready before any click can arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final ExternalAddressListActivity activity;
    final AlertDialog dialog;

    ExternalAddressDismissListener(ExternalAddressListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its single argument, which onClickFiltered reads back to
        // inspect the view's tag.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        createStaticPart();
    }

    private static final void onClickBody(ExternalAddressDismissListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Runs the click unless it repeats within ClickFilterHook's filter time; a view tagged -100 is never filtered
    private static final void onClickFiltered(ExternalAddressDismissListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        int viewId = 0;
        Object[] joinPointArgs = proceedingJoinPoint.getArgs();
        // The first join point argument is the clicked view; if there are no arguments, viewId
        // stays 0 and filtering applies.
        View preView = joinPointArgs.length == 0 ? null : (View) joinPointArgs[0];
        if (null != preView) {
            Object tag = preView.getTag();
            if ((null != tag) && tag instanceof Integer) {
                // Only an Integer tag is read; a String tag, another type or no tag at all leaves
                // viewId at 0.
                viewId = (int) tag;
            }
        }
        if (-100 != viewId) {
            // Both the last-click time and the interval are static on ClickFilterHook, so a recent
            // accepted click through any listener that uses it can block this one.
            if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // Only accepted clicks move the timestamp. Example: with a 500 ms interval and an
            // accepted click at 1000, a tap at 1300 is dropped and one at 1600 runs.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // Any Throwable from the body is printed and swallowed, so onClick never throws.
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    private static void createStaticPart() {

        Factory factory = new Factory("ExternalAddressListActivity.java", ExternalAddressDismissListener.class);

        // Describes the execution of a public void onClick(View v); the join point made from it
        // supplies the arguments that onClickFiltered reads.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity$2", "android.view.View", "v", "", "void"), 95);

    }
}
