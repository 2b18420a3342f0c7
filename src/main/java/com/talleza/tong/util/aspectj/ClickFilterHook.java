/*
 * Debounces methods marked with ClickFilter. Around-advice either runs the intercepted method or
 * drops the call when it arrives within 500 ms of the last accepted call. One static timestamp is
 * shared by every intercepted method, so an accepted click on one view also blocks any other view
 * for that window. aspectOf returns the singleton that the static block builds.
 */
package com.talleza.tong.util.aspectj;

import android.util.Log;
import android.view.View;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ClickFilterHook {

    /**
     * Time in ms of the last call that was let through. Dropped calls leave it unchanged, so the
     * window is always measured from the last accepted click.
     */
    private static Long sLastclick = 0L;
    private final static Long FILTER_TIME = 500L;

    // The members below are what ajc adds to a woven aspect; the woven call sites in the tree use them.
    private static Throwable ajc$initFailureCause;
    public static ClickFilterHook ajc$perSingletonInstance;

    static {
        try {
            ajc$perSingletonInstance = new ClickFilterHook();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    public static ClickFilterHook aspectOf() {
        if (ajc$perSingletonInstance == null) {
            // The instance is null only when its constructor threw in the static block, and the
            // stored cause is passed along with this exception.
            throw new NoAspectBoundException("com.talleza.tong.util.aspectj.ClickFilterHook", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static Long ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() {
        return sLastclick;
    }

    public static void ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(Long value) {
        sLastclick = value;
    }

    public static Long ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME() {
        return FILTER_TIME;
    }

    /**
     * In AspectJ, && binds tighter than ||, so args(View) limits only the on* branch. sendForm
     * receives a Long, which gives no View and an id of 0, so it is filtered normally.
     */
    @Around("execution(@com.talleza.tong.util.aspectj.ClickFilter * *.onClick(android.view.View)) || execution(@com.talleza.tong.util.aspectj.ClickFilter * *.sendForm(java.lang.Long)) || execution(@com.talleza.tong.util.aspectj.ClickFilter * *.on*(android.view.View)) && args(android.view.View)")
    public void clickFilterHook(ProceedingJoinPoint point) {
        int id = 0;
        View view = null;
        Object[] objects = point.getArgs();
        view = objects.length == 0 || !(objects[0] instanceof View) ? null : (View) objects[0];

        if (view != null) {
            Object object = view.getTag();
            if (object != null && object instanceof Integer) {
                id = (int) object;
            }
        }
        try {
            // A tag of -100 skips the window and leaves the stamp alone. Otherwise, if the last
            // call was accepted at 1000, a call at 1300 (300 < 500) is logged and dropped, while
            // one at 1600 runs and moves the stamp to 1600.
            if (-100 == id) {
                // tag 为 -100 的 view 不做点击过滤
                point.proceed();
            } else if (System.currentTimeMillis() - sLastclick < FILTER_TIME) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + point.getTarget().getClass());
            } else {
                sLastclick = System.currentTimeMillis();
                point.proceed();
            }
        } catch (Throwable throwable) {
            // Throwables from the handler are printed, not rethrown. Because the advice returns
            // void, any result of proceed is discarded.
            throwable.printStackTrace();
        }
    }
}
