/*
 * Handles the confirm button of BindPhoneActivity's confirmation dialog: it closes that dialog and
 * opens the password dialog with three strings captured when the listener was created. Clicks pass
 * through the same throttle as AccountManageDismissClickListener2. onClick builds a join point
 * from the static part prepared at class load and hands it to filterClick. filterClick runs the
 * action at once for a view tagged -100 and otherwise drops the click when the time since
 * ClickFilterHook's shared last click is below its filter time.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BindPhoneConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    final BindPhoneActivity activity;
    /**
     * Passed unchanged and in the same order to showPwdDialog; they are fixed at construction, so
     * new values need a new listener.
     */
    final String first;
    final String second;
    final String third;

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        filterClick(this, view, clickJoinPoint, aspectOf, (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * Dismisses confirmDialog before showing the password dialog; confirmDialog must already be
     * set, as it is used without a check.
     */
    private static final void onClick_aroundBody1(BindPhoneConfirmClickListener bindPhoneConfirmClickListener, View view, JoinPoint clickJoinPoint) {
        bindPhoneConfirmClickListener.activity.confirmDialog.dismiss();
        bindPhoneConfirmClickListener.activity.showPwdDialog(bindPhoneConfirmClickListener.first, bindPhoneConfirmClickListener.second, bindPhoneConfirmClickListener.third);
    }

    BindPhoneConfirmClickListener(BindPhoneActivity activity, String first, String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    static {
        // Runs once when the class loads, so joinPoint is ready before any onClick.
        initJoinPoint();
    }



    private static void initJoinPoint() {
        Factory factory = new Factory("BindPhoneActivity.java", BindPhoneConfirmClickListener.class);
        BindPhoneConfirmClickListener.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.BindPhoneActivity$1", "android.view.View", "v", "", "void"), 196);
    }

    private static final void filterClick(BindPhoneConfirmClickListener bindPhoneConfirmClickListener, View view, JoinPoint clickJoinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView;
        // -1 means no usable tag: no argument, no tag, or a tag that is not an Integer.
        int id = -1;
        Object[] args = proceedingJoinPoint.getArgs();
        if (args.length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (clickedView != null) {
            Object clickedTag = clickedView.getTag();
            if (clickedTag != null && clickedTag instanceof Integer) {
                id = ((Integer) clickedTag).intValue();
            }
        }
        // Views tagged -100 bypass the repeated-click filter
        if (-100 == id) {
            try {
                onClick_aroundBody1(bindPhoneConfirmClickListener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Example: if the shared last accepted click was at 5000 ms and this one is at 5200 ms,
        // the elapsed value is 200; a filter time above 200 drops the click, and because a dropped
        // click does not update the time, repeated taps cannot extend the window.
        long currentTimeMillis = System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filterTime = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        if (currentTimeMillis < filterTime) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Stored before the action runs, so an action that throws still starts a new window; its
        // exceptions are printed and not rethrown.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            onClick_aroundBody1(bindPhoneConfirmClickListener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
