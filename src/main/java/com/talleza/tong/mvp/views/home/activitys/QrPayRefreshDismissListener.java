/*
 * Calls showPayPwdInput on the pay activity and then dismisses its dialog. This order is the
 * reverse of the dismiss-then-refresh listener. onClick packages the click as an AspectJ join
 * point and passes it to runWithClickFilter, which gates refreshAndDismiss. The gate uses a
 * last-click time held by ClickFilterHook and shared with every listener that runs the same check.
 * A click accepted on any of those listeners opens a window in which this one is ignored.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Calls showPayPwdInput(), then dismisses the dialog. */
class QrPayRefreshDismissListener implements View.OnClickListener {
    /**
     * The activity's dialog must be non-null when clicked, since refreshAndDismiss dismisses it
     * unchecked.
     */
    final QrPayActivity activity;

    QrPayRefreshDismissListener(QrPayActivity activity) {
        this.activity = activity;
    }

    /**
     * If showPayPwdInput throws, dismiss is never reached and the dialog stays on screen. The
     * caller only prints the error.
     */
    private static final void refreshAndDismiss(QrPayRefreshDismissListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        self.activity.showPayPwdInput();
        self.activity.dialog.dismiss();
    }

    private static final void runWithClickFilter(QrPayRefreshDismissListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        // A view tagged with the Integer -100 runs the action unconditionally. A non-Integer tag
        // is treated as 0 and goes through the time check.
        if (-100 == tag) {
            try {
                refreshAndDismiss(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Clicks that come within FILTER_TIME of the last accepted click are logged with the
        // target's class and otherwise ignored.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Recording the time before acting means a second tap inside the window is dropped even
        // while the first action is still running or has failed.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            refreshAndDismiss(self, view, proceedingJoinPoint);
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
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QrPayActivity.java", QrPayRefreshDismissListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QrPayActivity$3", "android.view.View", "v", "", "void"), 136);
    }

    static {
        ajc$preClinit();
    }
}
