/*
 * Cancels the edit-quota dialog. It hides the soft keyboard through showHideImm on the clicked
 * view and then dismisses the activity's modifyDialog, leaving the bean unchanged. onClick wraps
 * the click in an AspectJ join point and sends it to runWithClickFilter, which decides whether
 * hideKeyboardAndDismiss runs. That check uses a last-click time kept in ClickFilterHook. Every
 * listener going through the same check shares the time, so an accepted confirm or other click can
 * cause a quick cancel to be ignored.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Edit dialog cancel */
class QuotaEditCancelListener implements View.OnClickListener {
    /**
     * The body listener supplies the activity, and the activity's modifyDialog must be set when
     * cancel is clicked.
     */
    final QuotaEditBodyListener parentListener;

    QuotaEditCancelListener(QuotaEditBodyListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * The keyboard is hidden before the dialog is dismissed, while the clicked view is still
     * attached to the dialog.
     */
    private static final void hideKeyboardAndDismiss(QuotaEditCancelListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        QuotaSettingActivity act = self.parentListener.activity;
        act.showHideImm(view);
        self.parentListener.activity.modifyDialog.dismiss();
    }

    /**
     * The tag is read from the join point's first argument. Only an Integer tag is used, and
     * anything else leaves it at 0.
     */
    private static final void runWithClickFilter(QuotaEditCancelListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        // A tag of -100 runs the cancel at once and leaves the shared timestamp untouched.
        if (-100 == tag) {
            try {
                hideKeyboardAndDismiss(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Example: after an accepted click at T with window F, a cancel tap at T+F-1 is dropped
        // and logged, so the dialog stays open until a later tap.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The timestamp is set before acting, so an exception from showHideImm or dismiss still
        // starts the window. The exception is caught and printed.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            hideKeyboardAndDismiss(self, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The view is passed as the join point's only argument so that runWithClickFilter can read
        // its tag.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
        runWithClickFilter(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // --- AspectJ static join point for onClick ---
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QuotaSettingActivity.java", QuotaEditCancelListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QuotaSettingActivity$2$1", "android.view.View", "v", "", "void"), 128);
    }

    static {
        ajc$preClinit();
    }
}
