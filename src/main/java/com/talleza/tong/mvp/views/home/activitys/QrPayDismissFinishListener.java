/*
 * Dismisses the pay activity's dialog and then finishes the activity when a button is clicked. The
 * activity is reached through a QrPayPwdCallback owner rather than held directly. onClick builds
 * an AspectJ join point and passes it to runWithClickFilter, which gates dismissAndFinish. The
 * gate uses a last-click timestamp read and written through ClickFilterHook's static accessors.
 * Every listener that runs this check shares that timestamp.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Dismisses the activity's dialog and finishes the activity. */
class QrPayDismissFinishListener implements View.OnClickListener {
    /**
     * The owner's activity field and that activity's dialog must both be set before a click,
     * because dismissAndFinish dereferences them directly.
     */
    final QrPayPwdCallback owner;

    QrPayDismissFinishListener(QrPayPwdCallback owner) {
        this.owner = owner;
    }

    private static final void dismissAndFinish(QrPayDismissFinishListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        self.owner.activity.dialog.dismiss();
        self.owner.activity.finish();
    }

    /**
     * Any Throwable from the action is caught and printed, so a failure in dismiss or finish never
     * reaches the view's click dispatch.
     */
    private static final void runWithClickFilter(QrPayDismissFinishListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        // A view whose tag is the Integer -100 bypasses the time check and does not update the
        // shared timestamp. Any other tag, or no tag, counts as 0.
        if (-100 == tag) {
            try {
                dismissAndFinish(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // A click is dropped when less than FILTER_TIME has passed since the last accepted click.
        // With a window of F, clicks at T+1 through T+F-1 after an accepted click at T are
        // ignored.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The timestamp is recorded before the action runs, so an action that fails still blocks
        // clicks for the next window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissAndFinish(self, view, proceedingJoinPoint);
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
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QrPayActivity.java", QrPayDismissFinishListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QrPayActivity$1$2", "android.view.View", "v", "", "void"), 103);
    }

    static {
        ajc$preClinit();
    }
}
