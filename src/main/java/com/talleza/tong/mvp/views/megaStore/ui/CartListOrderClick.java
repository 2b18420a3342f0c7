/*
 * Handles a tap that asks the cart presenter to clear the cart, passing the id string, list and
 * flag captured at construction. onClick wraps each tap in an AspectJ join point, and aroundClick
 * then picks one of three paths. A view tagged -100 runs submitOrder at once; a tap less than
 * FILTER_TIME after the last accepted one is dropped; any other tap stamps the time and runs. The
 * timestamp is a static field of ClickFilterHook shared with the other filtered listeners, so
 * their taps and this one throttle each other.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.presenter.stroes.impl.CartListPresenter;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class CartListOrderClick implements View.OnClickListener {
    final CartListActivity activity;
    final StringBuilder builder;
    final List list;
    /**
     * Forwarded unchanged as the third argument to clearCart.
     */
    final boolean flag;
    private static JoinPoint.StaticPart pointcut;

    static {
        initPointcut();
    }

    CartListOrderClick(CartListActivity mainClickRefresh, StringBuilder builderItems, List listItems, boolean flag) {
        this.activity = mainClickRefresh;
        this.builder = builderItems;
        this.list = listItems;
        this.flag = flag;
    }

    private static void initPointcut() {
        Factory factory = new Factory("CartListActivity.java", CartListOrderClick.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.CartListActivity$7", "android.view.View",
                        "v", "", "void"), 520);
    }

    /**
     * The builder becomes a string only when the click runs, so text appended after construction
     * is included. mPresenter must be a CartListPresenter, or the cast throws; aroundClick catches
     * and prints that throwable.
     */
    private static final void submitOrder(CartListOrderClick clickClear, View v, JoinPoint joinPoint) {
        ((CartListPresenter) clickClear.activity.mPresenter).clearCart(clickClear.builder.toString(), clickClear.list, clickClear.flag);
    }

    /**
     * Runs the click unless it follows the previous one within the filter time;
     * views tagged -100 are never filtered.
     */
    private static final void aroundClick(CartListOrderClick clickClear, View v, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        // An empty argument array gives a null view. Like a non-Integer tag, that leaves viewId at
        // 0, so the click goes through the time check.
        View clickedView = (proceedingJoinPoint.getArgs().length == 0 ? null : (View) proceedingJoinPoint.getArgs()[0]);
        Integer viewId = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (Integer) tag;
            }
        }
        // -100 skips throttling entirely and does not touch the shared time, so such taps can run
        // back to back.
        if (-100 == viewId) {
            try {
                submitOrder(clickClear, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // A repeat within the filter window is logged with the target class and otherwise
            // ignored.
            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // Setting the timestamp before clearCart means a second tap during the call is already
            // filtered.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                submitOrder(clickClear, v, proceedingJoinPoint);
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
        // Every tap, whatever its tag, passes through aroundClick; onClick itself never calls
        // submitOrder.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(pointcut, this, this, v);
        aroundClick(this, v, linkClosureAndJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
    }
}
