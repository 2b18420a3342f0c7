/*
 * Dismisses the pay activity's dialog and then calls showPayPwdInput, leaving the activity open
 * for another password entry. The activity is reached through a QrPayPwdCallback owner. onClick
 * builds an AspectJ join point and hands it to runWithClickFilter, which decides whether
 * dismissAndRefresh runs. That decision reads and writes a last-click time held by
 * ClickFilterHook. Every listener that runs this check shares the time, so these listeners
 * throttle one another.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Dismisses the activity's dialog, then calls showPayPwdInput(). */
class QrPayDismissRefreshListener implements View.OnClickListener {
    /**
     * dismissAndRefresh reads the owner's activity and its dialog with no null checks.
     */
    final QrPayPwdCallback owner;

    QrPayDismissRefreshListener(QrPayPwdCallback owner) {
        this.owner = owner;
    }

    /**
     * The dialog is dismissed before showPayPwdInput is called, so the password input is requested
     * after this dialog is gone.
     */
    private static final void dismissAndRefresh(QrPayDismissRefreshListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        self.owner.activity.dialog.dismiss();
        self.owner.activity.showPayPwdInput();
    }

    /**
     * The clicked view comes from the join point's arguments, not from the view parameter. With no
     * arguments it is null, the tag counts as 0, and the time check applies.
     */
    private static final void runWithClickFilter(QrPayDismissRefreshListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        // A tag of Integer -100 runs the action straight away, with no time check and no timestamp
        // update.
        if (-100 == tag) {
            try {
                dismissAndRefresh(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Example: with a window of F and an accepted click at T, a tap at T+F-1 is only logged,
        // while a tap at T+F runs and moves the stored time to T+F.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Stored before the action, so an action that throws still counts as an accepted click.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissAndRefresh(self, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
        runWithClickFilter(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // --- AspectJ static join point for onClick ---
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QrPayActivity.java", QrPayDismissRefreshListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QrPayActivity$1$1", "android.view.View", "v", "", "void"), 110);
    }

    static {
        ajc$preClinit();
    }
}
