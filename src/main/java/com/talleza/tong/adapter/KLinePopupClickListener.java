/*
 * Handles a tap on a popup row: it selects the row's position in the adapter, redraws the list and
 * passes the position to the adapter's listener. onClick builds an AspectJ join point and
 * filterClick decides whether the tap runs: a view tagged Integer -100 always does, otherwise the
 * tap must come at least FILTER_TIME milliseconds after the last accepted one, a time kept in
 * ClickFilterHook and shared with the other listeners that use it.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class KLinePopupClickListener implements View.OnClickListener {

    final KLinePopupAdapter adapter;
    /**
     * Captured in getView, so it is the position the row showed when it was last bound.
     */
    final int position;

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
        filterClick(this, view, point, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

    KLinePopupClickListener(KLinePopupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }




/** AspectJ代码开始 *****************************************************************************************/

    static {
        initJoinPoint();
    }

    /**
     * Built once by the static initializer and reused for every tap.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("KLinePopupAdapter.java", KLinePopupClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.KLinePopupAdapter$1", "android.view.View", "view", "",
                "void"), 66);
    }

    private static final void handleClick(KLinePopupClickListener proxy, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // With no listener set, the tap changes nothing, not even the highlight.
        if (proxy.adapter.listener != null) {
            proxy.adapter.selectedIndex = proxy.position;
            // The list is refreshed before the listener runs, so the highlight has already moved
            // when the caller reacts.
            proxy.adapter.notifyDataSetChanged();
            proxy.adapter.listener.onItemSelected(proxy.position);
        }
    }

    private static final void filterClick(KLinePopupClickListener proxy, View view, org.aspectj.lang.JoinPoint joinPoint,
                                          ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // An empty argument array leaves clickView null and the tag at 0, which goes through the
        // time check.
        View clickView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickView != null && clickView.getTag() != null && clickView.getTag() instanceof Integer) {
            tag = (int) clickView.getTag();
        }
        if (-100 == tag) {
            try {
                handleClick(proxy, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            } else {
                // Stored before handling, so a handler that throws still blocks the next tap for
                // the filter window.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(currentTime);
                try {
                    handleClick(proxy, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

/** AspectJ代码结束 *****************************************************************************************/

}
