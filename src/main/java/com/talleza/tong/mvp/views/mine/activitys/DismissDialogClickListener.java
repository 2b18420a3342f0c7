/*
 * Dismisses the activity's pwdDialog when the cancel view of the phone-code dialog is clicked,
 * gated by the same repeat-click filter as the other listeners. It reaches the activity through
 * the PhoneCodeDialogBodyListener that created it. onClick wraps each call in a join point whose
 * static part is set up once when the class loads, and onClickAround runs onClickBody only if the
 * click passes.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogClickListener implements View.OnClickListener{

    /**
     * Built once in the static block and reused by every onClick; it records onClick as a
     * method-execution join point taking one View.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final PhoneCodeDialogBodyListener parentListener;

    static {
        initStaticParts();
    }

    DismissDialogClickListener(PhoneCodeDialogBodyListener parentListener) {
        this.parentListener = parentListener;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BindPhoneActivity.java", DismissDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.BindPhoneActivity$3$1",
                        "android.view.View", "v", "", "void"), 233);
    }

    private static final void onClickBody(DismissDialogClickListener listener, View v, JoinPoint joinPoint) {
        // Goes through the parent listener to the activity, so that activity's pwdDialog must
        // already be set when the click arrives.
        listener.parentListener.activity.pwdDialog.dismiss();
    }

    // Filters repeated clicks; views tagged with -100 bypass the filter
    private static final void onClickAround(DismissDialogClickListener listener, View v, JoinPoint joinPoint,
            ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int tagValue = 0;
        View clickedView;
        // args holds the v given to Factory.makeJP in onClick, so on that path it has one element
        // and the tag comes from the clicked view.
        if (args.length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && tag instanceof Integer) {
                tagValue = (Integer) tag;
            }
        }
        Throwable error;
        // A tag of exactly Integer -100 runs the body at once, with no time check and no timestamp
        // update.
        if (-100 == tagValue) {
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        } else {
            // sLastclick is shared through ClickFilterHook, so a click accepted by another
            // listener moments earlier can also cause this one to be dropped and logged.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            // Stamped before the body runs, so the window still starts even if the body throws.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        }
        // Only a throwing body reaches here; the error is printed and swallowed.
        error.printStackTrace();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
