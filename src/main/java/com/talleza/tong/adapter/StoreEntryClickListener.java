/*
 * Opens the store screen from the goods detail header's all-goods button, using the goods captured
 * when the header was bound. A tap runs onClick, then the shared repeated-click filter, then the
 * body. The body only calls GoodsDetailAdapter.openStoreDetail, so this listener and the go-shop
 * listener lead to the same screen. The filter's timing state lives in ClickFilterHook and is
 * shared with the adapter's other click listeners.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreEntryClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and filled in once when the class loads.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final GoodsDetailAdapter owner;
    /**
     * Fixed per bind, since the adapter attaches a fresh listener with the current goods each time
     * the header is bound.
     */
    final GoodsDetailBean goods;

    static {
        initStaticParts();
    }

    StoreEntryClickListener(GoodsDetailAdapter owner, GoodsDetailBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailAdapter.java", StoreEntryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsDetailAdapter$5", "android.view.View", "v", "", "void"),
                306);
    }

    private static final void onClickBody(StoreEntryClickListener listener, View v, JoinPoint joinPoint) {
        // No intent is built here. The adapter supplies the activity and the store_id extra.
        listener.owner.openStoreDetail(listener.goods);
    }

    // Repeated-click filter woven in by ClickFilterHook; a view tagged -100 bypasses it
    private static final void onClickAroundFilter(StoreEntryClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // Only taps on views not tagged -100 are timed. Such a tap is dropped when less than
        // FILTER_TIME has passed since the last accepted tap.
        if (tag != -100) {
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // A failure while opening the store is printed, and the click ends quietly.
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // v becomes the join point's single argument, which is the view whose tag the filter
        // inspects.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
