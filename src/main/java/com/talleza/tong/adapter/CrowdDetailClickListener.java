/*
 * Opens CrowdDetailActivity for one crowd item when its view is clicked, after a repeated-click
 * filter decides whether the click counts. onClick wraps the clicked view in an AspectJ join
 * point. aroundOnClick checks the view's Integer tag and the last-click time held static in
 * ClickFilterHook. filterClickEvent builds and starts the Intent. An accepted click stores a new
 * time, which also delays other listeners that read that field.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class CrowdDetailClickListener implements View.OnClickListener {
    /**
     * This is filled by the static initializer before the first onClick and shared by all
     * instances.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final CrowdListItemBean crowdItem;
    final CrowdListAdapter adapter;

    static {
        initStaticPart();
    }

    CrowdDetailClickListener(CrowdListAdapter adapter, CrowdListItemBean crowdItem) {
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
        // aroundOnClick reads the clicked view and the logged target class from the
        // ProceedingJoinPoint form of this join point.
        aroundOnClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Builds the static join point part describing onClick
    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeDtoAdapter.java", CrowdDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.HomeDtoAdapter$1", "android.view.View", "v", "", "void"), 72);
    }

    private static final void filterClickEvent(CrowdDetailClickListener onClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent(onClickListener.adapter.mContext, CrowdDetailActivity.class);
        // The detail screen gets the item's id under the key asset_dto_id. The adapter's mContext
        // starts it.
        intent.putExtra("asset_dto_id", onClickListener.crowdItem.getId());
        onClickListener.adapter.mContext.startActivity(intent);
    }

    private static final void aroundOnClick(CrowdDetailClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        int clickTag = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        // args[0] is the v given to makeJP. Without an Integer tag, clickTag stays 0 and the click
        // goes through the time check.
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
            // A filtered click does not touch the stored time, so the window always starts at the
            // last accepted click.
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));

        } else {
            // Storing the time before starting the activity means a failing startActivity still
            // counts as an accepted click. That failure is only printed and never reaches the
            // view.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
