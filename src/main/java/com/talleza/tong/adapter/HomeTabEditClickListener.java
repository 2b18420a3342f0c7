/*
 * Routes taps on a home tab to the adapter's OnTabItemClickListener with the holder's current
 * position, dropping taps that come too soon after the previous one. onClick wraps the view in an
 * AspectJ join point and hands it to filterClick, which checks the view's tag and the last-click
 * time kept by ClickFilterHook before calling handleClick. That time is read and written by the
 * other listeners using ClickFilterHook too, so a recent tap elsewhere also blocks a tap here.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class HomeTabEditClickListener implements View.OnClickListener {

    final HomeTabEditAdapter2 adapter;
    final HomeTabViewHolder holder;

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
        filterClick(this, v, point, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

    HomeTabEditClickListener(HomeTabEditAdapter2 adapter, HomeTabViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }




    /** AspectJ代码开始 *****************************************************************************************/

    static {
        initJoinPoint();
    }

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeTabItemEditAdapter.java", HomeTabEditClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.HomeTabItemEditAdapter$1", "android.view.View", "v", "",
                "void"), 104);
    }


    private static final void handleClick(HomeTabEditClickListener proxy, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if (proxy.adapter.onItemClickListener != null) {
            // The position is read when the tap is handled, so it follows moves; it can be
            // RecyclerView.NO_POSITION if the holder has left the layout.
            proxy.adapter.onItemClickListener.onItemClick(v, proxy.holder.getAdapterPosition());
        }
    }

    private static final void filterClick(HomeTabEditClickListener proxy, View v, org.aspectj.lang.JoinPoint joinPoint,
                             ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // The join point arguments hold just the view passed to onClick.
        View clickView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickView != null && clickView.getTag() != null && clickView.getTag() instanceof Integer) {
            tag = (int) clickView.getTag();
        }
        // A view tagged with the Integer -100 skips the time check entirely and never updates the
        // last-click time.
        if (-100 == tag) {
            try {
                handleClick(proxy, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // A tap less than FILTER_TIME milliseconds after the last accepted one is only logged
            // with the target class.
            if (currentTime - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            } else {
                // The time is stored before handling, so a handler that throws still counts as an
                // accepted tap.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(currentTime);
                try {
                    handleClick(proxy, v, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

/** AspectJ代码结束 *****************************************************************************************/

}
