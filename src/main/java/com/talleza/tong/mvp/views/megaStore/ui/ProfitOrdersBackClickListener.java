/*
 * Click listener for the back control of the profit orders screen. It passes each click through
 * the repeated-click filter held by ClickFilterHook before finishing the activity. onClick builds
 * a join point for the call and hands it, with the hook's single instance, to aroundClick.
 * aroundClick either calls performClick or drops the click. The join point's static part is
 * created once, at class load.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class ProfitOrdersBackClickListener implements View.OnClickListener {
    /**
     * Shared static description of the intercepted onClick method. It is filled by the static
     * initializer, so it is ready before the first click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart;

    final ProfitOrdersActivity activity;

    ProfitOrdersBackClickListener(ProfitOrdersActivity activity) {
        this.activity = activity;
    }

    private static void createJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ProfitOrdersActivity.java", ProfitOrdersBackClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.ProfitOrdersActivity$1", "android.view.View", "v", "", "void"), 47);
    }

    static {
        createJoinPoint();
    }

    private static final void performClick(ProfitOrdersBackClickListener listener, View v, JoinPoint joinPoint) {
        // The filtered action closes the screen; the join point and view arguments are not used.
        listener.activity.finish();
    }

    private static final void aroundClick(ProfitOrdersBackClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int clickHash = 0;
        // Only the first join point argument is read. If it is missing, untagged, or tagged with a
        // non-Integer, clickHash remains 0 and the timing check runs.
        View clickedView = args.length == 0 ? null : (View) args[0];
        if (clickedView != null) {
            Object objClickHash = clickedView.getTag();
            if (objClickHash != null) {
                if (objClickHash instanceof Integer) {
                    clickHash = ((Integer) objClickHash).intValue();
                }
            }
        }
        // A view tagged -100 is exempt from the repeated-click filter
        if (-100 == clickHash) {
            // Exempt clicks run without touching the stored click time, so they never block later
            // clicks.
            try {
                performClick(listener, v, proceedingJoinPoint);
            } catch (Throwable t) {
                // Errors raised while finishing are printed and not rethrown.
                t.printStackTrace();
            }
        } else if (System.currentTimeMillis() - hook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < hook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The click time is saved before finish runs, so the window applies even if the action
            // fails.
            hook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                performClick(listener, v, proceedingJoinPoint);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void onClick(View v) {
        // This listener is both this and target, and the view is the single argument later read by
        // getArgs().
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, v);
        aroundClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
