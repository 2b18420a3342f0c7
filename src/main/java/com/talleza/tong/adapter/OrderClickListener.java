/*
 * Handles taps on order-book rows through a repeated-click filter. onClick wraps the tapped view
 * in a join point, filterClick decides whether the tap runs, and doClick reports the holder's
 * current adapter position to the adapter's OnPositionClickListener3. The last-click time is read
 * and written through ClickFilterHook's static accessors, so every listener using that hook shares
 * it.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class OrderClickListener implements View.OnClickListener{
    final OrderBookAdapter adapter;
    final OrderViewHolder holder;

    OrderClickListener(OrderBookAdapter adapter, OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    static {
        initPointcuts();
    }

    /**
     * Runs once when the class loads and builds the static join-point description that onClick
     * combines with this listener and the view on each tap.
     */
    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MarketOrderAdapter.java", OrderClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.MarketOrderAdapter$2", "android.view.View", "v", "", "void"), 77);
    }

    /**
     * getAdapterPosition is read at click time, so it can be RecyclerView.NO_POSITION while the
     * row is being removed. A null callback ignores the tap.
     */
    private static final void doClick(OrderClickListener adapt, View v, JoinPoint joinPoint) {
        if (adapt.adapter.clickListener != null) {
            adapt.adapter.clickListener.onClick(adapt.holder.getAdapterPosition());
        }
    }

    /**
     * Only an Integer tag on the view from the join point's arguments is read; any other tag
     * counts as 0. The -100 path does not update the last-click time. Otherwise, in milliseconds,
     * if the filter time were 500 and the last click 300 ms ago, the tap is logged and dropped; at
     * 600 ms ago it passes and the current time is stored. A Throwable from the callback is
     * printed, not rethrown.
     */
    private static final void filterClick(OrderClickListener adapt, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint pjp) {
        Object[] args = pjp.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int property = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                property = (Integer) viewTag;
            }
        }
        Throwable ex;
        // A view tagged -100 bypasses the repeated-click filter.
        if (-100 == property) {
            try {
                doClick(adapt, v, pjp);
                return;
            } catch (Throwable e) {
                ex = e;
            }
        } else if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + pjp.getTarget().getClass());
            return;
        } else {
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                doClick(adapt, v, pjp);
                return;
            } catch (Throwable e) {
                ex = e;
            }
        }
        ex.printStackTrace();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
        filterClick(this, v, clickJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);

    }
}
