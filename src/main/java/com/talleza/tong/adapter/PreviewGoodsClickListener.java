/*
 * Forwards a tap on a preview goods row to the adapter's OnGoodsClickListener, behind the same
 * repeated-click filter used by other row listeners. onClick builds a join point carrying the
 * clicked view. onClickFiltered then checks that view's Integer tag and the last accepted tap
 * time, stored statically on ClickFilterHook, and either logs and drops the tap or calls
 * notifyGoodsClick. Each instance is tied to the single PreviewGoodsInfo bound when the row was
 * set up.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.PreviewGoodsInfo;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class PreviewGoodsClickListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final PreviewGoodsAdapter adapter;
    /**
     * Captured when the row was bound. PreviewGoodsAdapter sets a fresh listener on each bind, so
     * this matches the row's latest item.
     */
    final PreviewGoodsInfo goodsInfo;

    static {
        ajc$preClinit();
    }

    PreviewGoodsClickListener(PreviewGoodsAdapter adapter, PreviewGoodsInfo goodsInfo) {
        this.adapter = adapter;
        this.goodsInfo = goodsInfo;
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PreviewItemAdapter2.java", PreviewGoodsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.PreviewItemAdapter2$1", "android.view.View", "view", "", "void"), 85);
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Does nothing when the adapter holds a null listener, as the nested goods lists built by
     * PreviewOrderAdapter do; those rows accept taps but report nothing.
     */
    private static final void notifyGoodsClick(PreviewGoodsClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if(self.adapter.listener != null) {
            self.adapter.listener.onGoodsClick(self.goodsInfo);
        }
    }

    private static final void onClickFiltered(PreviewGoodsClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
        Object[] args = thisJoinPoint.getArgs();
        // The only argument is the clicked view v, so its tag, if an Integer, becomes the filter
        // level; otherwise the level stays 0.
        View view = args.length == 0 ? null : (View) args[0];
        int level = 0;
        if(view != null) {
            Object viewTag = view.getTag();
            if(viewTag != null && (viewTag instanceof Integer)) {
                level = ((Integer)viewTag).intValue();
            }
        }
        // a view tagged with -100 bypasses the repeated-click filter
        if(-100 == level) {
            try {
                PreviewGoodsClickListener.notifyGoodsClick(self, v, thisJoinPoint);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
        }
        else if(System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(thisJoinPoint.getTarget().getClass()));
        }
        else {
            // This static time is shared with every other listener that reads ClickFilterHook, so
            // an accepted tap here can filter a tap on a different list.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                // A Throwable from the callback is printed and swallowed, so it never propagates
                // out of onClick.
                PreviewGoodsClickListener.notifyGoodsClick(self, v, thisJoinPoint);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
