/*
 * Closes the pay screen when clicked. onClick wraps the click in an AspectJ join point and hands
 * it to runWithClickFilter, which decides whether dismissAndFinish runs. The action dismisses the
 * activity's dialog before finishing the activity. Whether a click is acted on depends on a
 * last-click timestamp kept in ClickFilterHook. Every listener that runs this check shares that
 * timestamp, so an accepted click on another listener can suppress this one.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Dismisses the dialog and finishes the activity. */
class QrPayCloseListener implements View.OnClickListener {
    /**
     * The activity's dialog must already exist when a click arrives, since dismissAndFinish calls
     * dismiss on it with no null check.
     */
    final QrPayActivity activity;

    QrPayCloseListener(QrPayActivity activity) {
        this.activity = activity;
    }

    private static final void dismissAndFinish(QrPayCloseListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        self.activity.dialog.dismiss();
        self.activity.finish();
    }

    /**
     * Takes the clicked view from the join point's first argument. A view whose tag is the Integer
     * -100 skips the time check and runs at once, leaving the stored timestamp unchanged.
     */
    private static final void runWithClickFilter(QrPayCloseListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        if (-100 == tag) {
            try {
                dismissAndFinish(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Say the last accepted click was at time T and the window is F. A click at T+F-1 is
        // dropped and logged; a click at T+F passes and becomes the new stored time.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The time is stored before the action runs, so an action that throws still starts a new
        // filter window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissAndFinish(self, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The join point holds this listener as both this and target, with the view as its only
        // argument, which runWithClickFilter reads back through getArgs.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
        runWithClickFilter(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // --- AspectJ static join point for onClick ---
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QrPayActivity.java", QrPayCloseListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QrPayActivity$2", "android.view.View", "v", "", "void"), 143);
    }

    static {
        ajc$preClinit();
    }
}
