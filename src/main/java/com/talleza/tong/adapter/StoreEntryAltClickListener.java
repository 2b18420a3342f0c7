/*
 * Opens the store screen from the goods detail header's go-shop button. It hands the goods
 * captured at bind time to GoodsDetailAdapter.openStoreDetail, which builds and starts the intent.
 * Each tap first becomes a join point and passes the repeated-click filter, which reads the view
 * tag and ClickFilterHook's shared last-click time. An accepted tap updates that time before the
 * body runs.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreEntryAltClickListener implements View.OnClickListener {
    /**
     * Set in the static block, which runs before any constructor, so it is never null when onClick
     * reads it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final GoodsDetailAdapter owner;
    /**
     * Its store id is what openStoreDetail puts under store_id.
     */
    final GoodsDetailBean goods;

    static {
        initStaticParts();
    }

    StoreEntryAltClickListener(GoodsDetailAdapter owner, GoodsDetailBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailAdapter.java", StoreEntryAltClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsDetailAdapter$6", "android.view.View", "v", "", "void"),
                313);
    }

    private static final void onClickBody(StoreEntryAltClickListener listener, View v, JoinPoint joinPoint) {
        // Delegates to the adapter so both store entry points produce the same intent.
        listener.owner.openStoreDetail(listener.goods);
    }

    // Repeated-click filter woven in by ClickFilterHook; a view tagged -100 bypasses it
    private static final void onClickAroundFilter(StoreEntryAltClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // A view tagged -100 skips both the time check and the timestamp update. Such taps are
        // never filtered and do not delay later taps elsewhere.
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
            // Throwables from launching the store are printed and not rethrown.
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // this serves as both the join point's this and its target, so the filter's log line names
        // this listener class.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
