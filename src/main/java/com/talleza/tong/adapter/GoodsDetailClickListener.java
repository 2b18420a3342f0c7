/*
 * Opens the store detail for a goods detail bean through GoodsDetailAdapter.openStoreDetail,
 * behind the same duplicate-click filter that EvalExpandClickListener uses. onClick wraps the
 * clicked view in a join point. onClickAdvice checks the view's tag and the last accepted click
 * time held by ClickFilterHook, and only then calls onClickBody. The click time sits behind
 * ClickFilterHook's static accessors, so a click accepted here also starts the filter window for
 * the other listener that shares it.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class GoodsDetailClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer so that every onClick can create its join point from
     * it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final GoodsDetailAdapter adapter;
    final GoodsDetailBean bean;

    GoodsDetailClickListener(GoodsDetailAdapter adapter, GoodsDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoodsDetailAdapter.java", GoodsDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsDetailAdapter$7", "android.view.View", "v", "", "void"), 319);
    }

    private static final void onClickBody(GoodsDetailClickListener goodsDetailListener, View view, JoinPoint joinPoint) {
        goodsDetailListener.adapter.openStoreDetail(goodsDetailListener.bean);
    }

    /**
     * A missing argument, or a tag that is absent or not an Integer, leaves i at 0, which sends
     * the click through the time check.
     */
    private static final void onClickAdvice(GoodsDetailClickListener goodsDetailListener, View view, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingPoint) {
        View clickedView;
        Object[] args = proceedingPoint.getArgs();
        int length = args.length;
        int i = 0;
        if (length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (!(clickedView == null || clickedView.getTag() == null || !(clickedView.getTag() instanceof Integer))) {
            i = ((Integer) clickedView.getTag()).intValue();
        }
        // tag 为 -100 时跳过重复点击过滤
        if (-100 == i) {
            // Bypassed clicks skip the time check and leave the stored time untouched.
            try {
                onClickBody(goodsDetailListener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // Clicks closer than FILTER_TIME to the last accepted one are only logged. Since the
            // stored time is not refreshed, the window is measured from the accepted click.
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingPoint.getTarget().getClass());
        } else {
            // The time is stored before the body runs, so the click counts as accepted even if
            // openStoreDetail throws. Any such exception is printed and swallowed.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                onClickBody(goodsDetailListener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
