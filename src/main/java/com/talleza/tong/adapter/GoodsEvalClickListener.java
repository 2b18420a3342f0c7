/*
 * Opens the evaluation list for one goods item when the evaluation block in the goods detail
 * header is tapped. The adapter creates one of these per bind, holding the goods shown then.
 * onClick wraps the tap in an AspectJ join point, and the filter drops taps that come too soon
 * after the last accepted tap of any listener sharing ClickFilterHook's timestamp. Only then does
 * the body start GoodsEvalListActivity.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsEvalListActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 跳转到评论列表
 */
class GoodsEvalClickListener implements View.OnClickListener {
    /**
     * Built once in the static block for this class, and reused by every instance and every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final GoodsDetailAdapter owner;
    /**
     * Captured at bind time. A later bind creates a new listener instead of updating this one, so
     * this never reflects newer goods.
     */
    final GoodsDetailBean goods;

    static {
        initStaticParts();
    }

    GoodsEvalClickListener(GoodsDetailAdapter owner, GoodsDetailBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsDetailAdapter.java", GoodsEvalClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsDetailAdapter$2", "android.view.View", "v", "", "void"),
                193);
    }

    private static final void onClickBody(GoodsEvalClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.owner.activity, GoodsEvalListActivity.class);
        // The goods id travels under the goods_id extra. The adapter's activity both builds the
        // intent and starts it.
        intent.putExtra("goods_id", listener.goods.getGoods_id());
        listener.owner.activity.startActivity(intent);
    }

    // Repeated-click filter woven in by ClickFilterHook; a view tagged -100 bypasses it
    private static final void onClickAroundFilter(GoodsEvalClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // A tap within FILTER_TIME of the last accepted tap is logged with this class's name and
        // dropped, without refreshing the stored time.
        if (tag != -100) {
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        // Errors from starting the activity are printed rather than thrown back into the view's
        // click handling.
        try {
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, and the filter reads v's tag to decide
        // whether to skip timing.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
