/*
 * Opens CrowdDetailActivity for one crowd item, passing its id, once a repeated-click filter
 * accepts the click. onClick turns the view into an AspectJ join point, and aroundOnClick decides
 * from the view's Integer tag and ClickFilterHook's static last-click time. An accepted click runs
 * filterClickEvent. The time is shared with other listeners that use the same ClickFilterHook
 * accessors, so a click here can suppress a quick click elsewhere.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class CrowdDetailNextClickListener implements View.OnClickListener {
    /**
     * This is assigned once in the static block. It describes the onClick execution for every join
     * point this class makes.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final CrowdListItemBean crowdItem;
    final CrowdListAdapter adapter;

    static {
        initStaticPart();
    }

    CrowdDetailNextClickListener(CrowdListAdapter adapter, CrowdListItemBean crowdItem) {
        this.adapter = adapter;
        this.crowdItem = crowdItem;
    }

    @Override
    public void onClick(View v) {
        /**
         * 调用AOP切面编程
         *实现两次点击时间间隔控制
         */
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        // The join point carries this listener as both this and target, and v as its only
        // argument. That argument is what aroundOnClick inspects.
        aroundOnClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
    private static final void filterClickEvent(CrowdDetailNextClickListener onClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent(onClickListener.adapter.mContext, CrowdDetailActivity.class);
        // The id travels under asset_dto_id. No other extra is added, unlike the purchased-list
        // listener.
        intent.putExtra("asset_dto_id", onClickListener.crowdItem.getId());
        onClickListener.adapter.mContext.startActivity(intent);
    }

    // Builds the static join point part describing onClick
    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeDtoAdapter.java", CrowdDetailNextClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.HomeDtoAdapter$2", "android.view.View", "v", "", "void"), 95);
    }


    private static final void aroundOnClick(CrowdDetailNextClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        int clickTag = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        // args[0] is the clicked view. Anything other than an Integer tag, including null, leaves
        // clickTag at 0 and subjects the click to the timer.
        View argView = args.length == 0 ? null : (View) args[0];
        if (argView != null) {
            Object tag = argView.getTag();
            if (tag != null && tag instanceof Integer) {
                clickTag = ((Integer) tag).intValue();
            }
        }

        // a tag of -100 bypasses the repeated-click filter
        if (-100 == clickTag) {
            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // The drop is only logged with the target's class. The stored click time stays as it
            // was.
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));

        } else {
            // The new time is written first, so even a throwing startActivity opens a fresh
            // FILTER_TIME window. For example, accepted at t, a click at t+d with d < FILTER_TIME
            // is dropped.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
