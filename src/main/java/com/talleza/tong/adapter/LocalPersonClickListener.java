/*
 * Runs a contact row's button tap: an unregistered contact triggers onInvite, a registered
 * non-friend triggers onAddFriend, and a contact who is already a friend triggers nothing. Taps
 * pass through filterClick first, which lets a view tagged Integer -100 through at once and
 * otherwise drops a tap within ClickFilterHook's FILTER_TIME of the last accepted one, a time
 * shared with the other listeners that use it.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class LocalPersonClickListener implements View.OnClickListener {

    final LocalPersonAdapter owner;
    /**
     * The contact and position are captured at bind time, so the tap acts on what the row showed
     * then.
     */
    final CheckFriendBean bean;
    final int position;

    LocalPersonClickListener(LocalPersonAdapter owner, CheckFriendBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
        filterClick(this, v, point, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }




    /** AspectJ代码开始 *****************************************************************************************/

    static {
        initJoinPoint();
    }

    /**
     * Created once in the static initializer and reused by every onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LocalPersonAdapter.java", LocalPersonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.LocalPersonAdapter$1", "android.view.View", "v", "",
                "void"), 91);
    }

    private static final void handleClick(LocalPersonClickListener proxy, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Without an action listener, taps are still recorded by the filter but do nothing.
        if (proxy.owner.listener != null) {
            if (!proxy.bean.isIs_register()) {
                // Example: is_register false calls onInvite no matter what is_friend holds.
                proxy.owner.listener.onInvite(proxy.position);
            } else if (!proxy.bean.isIs_friend()) {
                proxy.owner.listener.onAddFriend(proxy.position);
            }
        }
    }

    private static final void filterClick(LocalPersonClickListener proxy, View v, org.aspectj.lang.JoinPoint joinPoint,
                             ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // Only the first argument is read; it is the clicked view handed to onClick.
        View clickView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickView != null && clickView.getTag() != null && clickView.getTag() instanceof Integer) {
            tag = (int) clickView.getTag();
        }
        if (-100 == tag) {
            try {
                handleClick(proxy, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // Compares the gap since the last accepted tap, in milliseconds, with FILTER_TIME; a
            // shorter gap only logs the target class.
            if (currentTime - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            } else {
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
