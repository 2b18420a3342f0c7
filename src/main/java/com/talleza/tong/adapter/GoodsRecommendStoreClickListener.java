/*
 * Opens StoreMainActivity for one store when a recommend-goods item is clicked, passing the
 * store's id as the "store_id" extra. onClick does not start the activity itself. It builds an
 * AspectJ join point from the static part prepared at class load and hands it to the
 * ClickFilterHook around body, which runs startStoreActivity only if the click is not a repeat.
 * The last accepted click time is ClickFilterHook's static sLastclick, so it is shared with the
 * other filtered listeners.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class GoodsRecommendStoreClickListener implements View.OnClickListener {
    /**
     * Both are captured at bind; the adapter supplies the Context used to start the activity.
     */
    final StoreBean store;
    final RecommendGoodsAdapter adapter;

    GoodsRecommendStoreClickListener(RecommendGoodsAdapter adapter, StoreBean store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody2(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    void startStoreActivity() {
        Intent intent = new Intent();
        intent.setClass(adapter.mContext, StoreMainActivity.class);
        intent.putExtra("store_id", store.getStore_id());
        adapter.mContext.startActivity(intent);
    }

    /**
     * Describes the onClick method-execution join point. It is set once in the static initializer,
     * so each click only creates the per-call join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoodsRecommendAdapter.java", GoodsRecommendStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsRecommendAdapter$3", "android.view.View", "v", "", "void"), 113);
    }

    static {
        ajc$preClinit();
    }

    private static final void startStoreActivity_aroundBody0(GoodsRecommendStoreClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint) {
        ajc$this.startStoreActivity();
    }

    private static final void onClick_aroundBody2(GoodsRecommendStoreClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint peekThis) {
        Object[] args = peekThis.getArgs();
        // The clicked view comes from the join point's arguments; with no arguments the tag stays
        // 0 and the click goes through the time filter.
        View clicked = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clicked != null) {
            Object viewTag = clicked.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // a view tagged -100 bypasses the repeat-click filter
        if (-100 == tag) {
            try {
                startStoreActivity_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(peekThis.getTarget().getClass()));
        } else {
            // The time is stored before the action runs, so a click whose action throws still
            // starts a new filter window; the throwable is printed, not rethrown.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                startStoreActivity_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
