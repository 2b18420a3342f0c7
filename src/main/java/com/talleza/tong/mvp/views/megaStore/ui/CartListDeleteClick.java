/*
 * Handles a tap that deletes a prepared set of cart goods. It holds the cart-id builder and goods
 * list given at construction and passes them to the cart activity's deleteCartGoods with true.
 * Each tap goes from onClick through aroundClick. The action runs only when the view is tagged
 * -100 or enough time has passed since the last accepted click recorded in ClickFilterHook. That
 * time is static and shared, so a tap accepted by another filtered listener also suppresses this
 * one within the window.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class CartListDeleteClick implements View.OnClickListener {
    final CartListActivity activity;
    /**
     * Builder and list are stored as references, so changes the caller makes to them after
     * construction are seen when the click runs.
     */
    final StringBuilder builder;
    final List list;
    private static JoinPoint.StaticPart pointcut;

    static {
        initPointcut();
    }

    CartListDeleteClick(CartListActivity activity, StringBuilder builder, List list) {
        this.activity = activity;
        this.builder = builder;
        this.list = list;
    }

    private static void initPointcut() {
        Factory factory = new Factory("CartListActivity.java", CartListDeleteClick.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.CartListActivity$6", "android.view.View",
                        "v", "", "void"), 456);
    }

    /**
     * Passes true as the last argument, where the invalid-goods listener passes false; the builder
     * and list go through unchanged.
     */
    private static final void submitCartItems(CartListDeleteClick clickClear, View v, JoinPoint joinPoint) {

        clickClear.activity.deleteCartGoods(clickClear.builder, clickClear.list, true);

    }

    /**
     * Runs the click unless it follows the previous one within the filter time;
     * views tagged -100 are never filtered.
     */
    private static final void aroundClick(CartListDeleteClick clickClear, View v, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        // Reads the clicked view from the join point's arguments. An untagged view or a
        // non-Integer tag keeps viewId at 0.
        View clickedView = (proceedingJoinPoint.getArgs().length == 0 ? null : (View) proceedingJoinPoint.getArgs()[0]);
        Integer viewId = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (Integer) tag;
            }
        }
        // The -100 tag bypasses the time check and leaves the shared last-click time as it was.
        if (-100 == viewId) {
            try {
                submitCartItems(clickClear, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // Dropped as a repeat: only a log entry naming the target class is written, and the
            // delete does not run.
            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The shared time is stamped first, so even an action that throws counts as accepted,
            // and taps within the window after it are filtered.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                submitCartItems(clickClear, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point woven by AspectJ; passes the click through the click filter.
     */
    @Override
    public void onClick(View v) {
        // A fresh join point is built on every tap from the static signature created in the static
        // block.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(pointcut, this, this, v);
        aroundClick(this, v, linkClosureAndJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
    }
}
