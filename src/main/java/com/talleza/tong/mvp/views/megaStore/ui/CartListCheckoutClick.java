/*
 * Handles a tap that deletes the cart's unavailable goods. It joins every invalid item's cart id
 * into an underscore-separated string and asks the cart activity to delete them, with repeated
 * taps filtered out. onClick builds an AspectJ join point from the static signature prepared in
 * the static block and passes it to aroundClick, which decides whether submitCartIds runs. The
 * last accepted click time is a static field of ClickFilterHook. The delete and order listeners
 * also read and write that field, so all three share one click window.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

class CartListCheckoutClick implements View.OnClickListener {
    /**
     * Static signature describing the onClick execution. It is set once in the static block, so it
     * is ready before any instance can receive a click.
     */
    private static JoinPoint.StaticPart pointcut;
    final CartListActivity activity;

    static {
        initPointcut();
    }

    CartListCheckoutClick(CartListActivity activity) {
        this.activity = activity;
    }

    private static void initPointcut() {
        Factory factory = new Factory("CartListActivity.java", CartListCheckoutClick.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.CartListActivity$5", "android.view.View",
                        "v", "", "void"), 409);
    }

    /**
     * Builds ids such as "12_15_" for cart ids 12 and 15, keeping the trailing underscore; an
     * empty invalid-goods list gives an empty builder. The goods-id list goes to deleteCartGoods
     * empty, and false is forwarded as the last argument.
     */
    private static final void submitCartIds(CartListCheckoutClick clickClear, View v, JoinPoint joinPoint) {
        StringBuilder builder = new StringBuilder();
        List<Integer> listGoodsId = new ArrayList<>();
        for (CartGoodsBean bean : clickClear.activity.invalidGoods) {
            builder.append(bean.getCart_id()).append("_");
        }

        clickClear.activity.deleteCartGoods(builder, listGoodsId, false);
    }

    /**
     * Runs the click unless it follows the previous one within the filter time;
     * views tagged -100 are never filtered.
     */
    private static final void aroundClick(CartListCheckoutClick clickClear, View v, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        // The first join point argument is the clicked view v. A missing or non-Integer tag leaves
        // viewId at 0, which sends the click through the time check.
        View clickedView = (proceedingJoinPoint.getArgs().length == 0 ? null : (View) proceedingJoinPoint.getArgs()[0]);
        Integer viewId = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (Integer) tag;
            }
        }
        // A tag of -100 runs the action at once and leaves the shared last-click time untouched,
        // so the tap is never filtered and does not delay later taps.
        if (-100 == viewId) {
            try {
                submitCartIds(clickClear, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // Reached when the last accepted click was less than FILTER_TIME ago. With the last
            // click at t and a filter time F, a tap at t+F-1 only logs the target class, while one
            // at t+F runs.
            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The time is recorded before the action runs, so a tap arriving during or just after
            // it is compared against this one.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            // Any throwable from the action is printed and swallowed, so onClick never passes it
            // on to the view.
            try {
                submitCartIds(clickClear, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The listener is both this and target of the join point, and v is its only argument;
        // aroundClick reads v back as the clicked view.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(pointcut, this, this, v);
        aroundClick(this, v, linkClosureAndJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
    }
}
