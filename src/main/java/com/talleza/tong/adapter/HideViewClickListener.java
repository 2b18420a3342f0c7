/*
 * Hides a given view by setting it to GONE when clicked, after the click passes the
 * ClickFilterHook repeat filter. onClick wraps the click in an AspectJ join point built from the
 * static part set at class load. The around body reads the clicked view's integer tag and skips
 * the time check for the exempt tag. Otherwise it runs hideView only if FILTER_TIME has passed
 * since the shared static sLastclick.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class HideViewClickListener implements View.OnClickListener {
    /**
     * The view to hide, which need not be the clicked view v.
     */
    final View view;
    final RecommendGoodsAdapter adapter;

    HideViewClickListener(RecommendGoodsAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody2(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    void hideView() {
        // GONE takes the view out of layout as well as out of sight.
        view.setVisibility(View.GONE);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoodsRecommendAdapter.java", HideViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GoodsRecommendAdapter$2", "android.view.View", "v", "", "void"), 103);
    }

    static {
        ajc$preClinit();
    }

    private static final void hideView_aroundBody0(HideViewClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint) {
        ajc$this.hideView();
    }

    private static final void onClick_aroundBody2(HideViewClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint peekThis) {
        Object[] args = peekThis.getArgs();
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
                hideView_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(peekThis.getTarget().getClass()));
        } else {
            // Because the time is recorded first, a failing hideView still blocks clicks for the
            // next FILTER_TIME.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                hideView_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
