/*
 * Opens CrowdDetailActivity for a purchased crowd item, marking it with fromPurchased, once a
 * repeated-click filter accepts the click. onClick wraps the view in an AspectJ join point.
 * aroundOnClick reads the view's Integer tag and the static last-click time in ClickFilterHook,
 * then runs filterClickEvent for accepted clicks. Because that time is shared through
 * ClickFilterHook, an accepted click here can cause a quick click on another filtered listener to
 * be dropped.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class CrowdMineItemClickListener implements View.OnClickListener {
    /**
     * This is built by the static initializer before any click and reused for every join point of
     * this class.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final CrowdListItemBean crowdItem;
    final CrowdMineAdapter adapter;

    static {
        initStaticPart();
    }

    CrowdMineItemClickListener(CrowdMineAdapter adapter, CrowdListItemBean crowdItem) {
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
        // Only the ProceedingJoinPoint form is read inside aroundOnClick: its first argument and
        // its target class.
        aroundOnClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Builds the static join point part describing onClick
    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeDtoMineAdapter.java", CrowdMineItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.HomeDtoMineAdapter$1", "android.view.View", "v", "", "void"), 44);
    }

    private static final void filterClickEvent(CrowdMineItemClickListener onClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent(onClickListener.adapter.mContext, CrowdDetailActivity.class);
        intent.putExtra("asset_dto_id", onClickListener.crowdItem.getId());
        // This extra is what sets these launches apart from the crowd list listeners, which pass
        // only the id.
        intent.putExtra("fromPurchased",true);
        onClickListener.adapter.mContext.startActivity(intent);
    }

    private static final void aroundOnClick(CrowdMineItemClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        int clickTag = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        // The single argument is the v passed to makeJP. A null tag or a tag of another type keeps
        // clickTag at 0, so the time check decides.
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
            // Dropped clicks are logged only. The stored time is not advanced, so repeated fast
            // tapping cannot stretch the window.
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));

        } else {
            // The time is recorded before startActivity. If that call throws, the error is printed
            // and the click still counts, blocking another click for FILTER_TIME.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
