/*
 * Toggles whether one review row shows its full text and all of its images, then asks
 * GoodsEvalAdapter.updateExpandState to redraw the row from the new flag. Each click passes
 * through a duplicate-click filter. onClick builds a join point that carries the clicked view.
 * onClickAdvice then uses the view's tag and the last accepted click time, kept by
 * ClickFilterHook, to decide whether onClickBody runs. That time is read and written through
 * ClickFilterHook's static accessors, so GoodsDetailClickListener shares it, and a quick click on
 * one can suppress a click on the other.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.mvp.model.store.EvalDetailBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class EvalExpandClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any instance can be clicked, so every onClick
     * can create its join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    /**
     * Row views and bean captured at bind time. The click changes this bean, so the expanded state
     * survives when the same item is bound again.
     */
    final GoodsEvalAdapter adapter;
    final ImageView moreButton;
    final TextView contentText;
    final GoodsEvalPreviewAdapter imageAdapter;
    final EvalDetailBean bean;

    EvalExpandClickListener(GoodsEvalAdapter evalAdapter, EvalDetailBean detail, ImageView moreButton, TextView contentText, GoodsEvalPreviewAdapter imageAdapter) {
        adapter = evalAdapter;
        bean = detail;
        this.moreButton = moreButton;
        this.contentText = contentText;
        this.imageAdapter = imageAdapter;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoodsEvalAdapter.java", EvalExpandClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsEvalAdapter$2", "android.view.View", "v", "", "void"), 79);
    }

    /**
     * The flag is flipped before redrawing because updateExpandState reads it to choose the icon,
     * the line limit and the image list.
     */
    private static final void onClickBody(EvalExpandClickListener listener, View view, JoinPoint joinPoint) {
        listener.bean.setShowAll(!listener.bean.isShowAll());
        listener.adapter.updateExpandState(listener.bean, listener.moreButton, listener.contentText, listener.imageAdapter);
    }

    /**
     * gTag stays null when the join point has no arguments. A tag that is missing or not an
     * Integer leaves i at 0, which sends the click through the time check.
     */
    private static final void onClickAdvice(EvalExpandClickListener listener, View view, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingPoint) {
        View gTag;
        Object[] args = proceedingPoint.getArgs();
        int i = 0;
        if (args.length == 0) {
            gTag = null;
        } else {
            gTag = (View) args[0];
        }
        if (!(gTag == null || gTag.getTag() == null || !(gTag.getTag() instanceof Integer))) {
            i = ((Integer) gTag.getTag()).intValue();
        }
        // tag 为 -100 时跳过重复点击过滤
        if (-100 == i) {
            // Bypassed clicks neither check nor update the stored click time.
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // A click that comes less than FILTER_TIME after the last accepted one is only logged.
            // Because the stored time is not refreshed, the window is measured from the accepted
            // click, not from the latest tap.
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingPoint.getTarget().getClass());
        } else {
            // The time is stored before the body runs, so the click counts as accepted even if the
            // body throws.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            // Exceptions from the body are printed and swallowed, so a failing toggle never
            // propagates out of onClick.
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, and onClickAdvice reads it back from there
        // to find the tag.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
