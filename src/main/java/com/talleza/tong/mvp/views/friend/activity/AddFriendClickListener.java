/*
 * Opens the area-code picker when the add-friend screen's view is tapped, unless the tap comes too
 * soon after the last accepted one. onClick wraps the view into a join point built from the static
 * part prepared at class load. filterClick then reads the view's tag and the last-click time kept
 * by ClickFilterHook before calling openAreaCode. That time is read and written through
 * ClickFilterHook's static accessors, so it is shared with every other listener that uses them.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.views.login.activitys.AreaCodeActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 点击打开区号选择页
 */
class AddFriendClickListener implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final AddFriendActivity activity;

    AddFriendClickListener(AddFriendActivity addFriendActivity) {
        activity = addFriendActivity;
    }

    // 构造onClick的切入点
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddFriendActivity.java", AddFriendClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.friend.activity.AddFriendActivity$1", "android.view.View", "v", "", "void"), 58);
    }

    @Override
    public void onClick(View v) {
        JoinPoint pjp$ = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        ProceedingJoinPoint p$ = (ProceedingJoinPoint) pjp$;
        filterClick(this, v, pjp$, aspectOf, p$);
    }

    private static final void openAreaCode(AddFriendClickListener view, View v, JoinPoint pjp$) {
        // Request code 999 is the value AddFriendActivity must match when the picker returns its
        // result.
        view.activity.startActivityForResult(new Intent(view.activity, AreaCodeActivity.class), 999);
    }

    // 过滤快速重复点击,Tag为-100的View不过滤
    private static final void filterClick(AddFriendClickListener wrappedView, View v, JoinPoint pjp$, ClickFilterHook aspectOf, ProceedingJoinPoint p$) {
        Object[] P$ = p$.getArgs();
        View view = P$.length == 0 ? null : (android.view.View) P$[0];
        int REQUEST_NO_FAST_CLICK = 0;
        // Only an Integer tag is read; a null view, a missing tag or a tag of another type leaves
        // 0 and takes the throttled path.
        if (view != null && (view.getTag() != null && view.getTag() instanceof Integer)) {
            REQUEST_NO_FAST_CLICK = (int) view.getTag();
        }
        // Tag -100 skips the time check and does not update the stored time, so such taps never
        // delay later ones.
        if (REQUEST_NO_FAST_CLICK == -100) {
            try {
                openAreaCode(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + p$.getTarget().getClass());
        } else {
            // The time is stored before opening, so the tap counts even if opening throws;
            // throwables are printed and not passed on.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                openAreaCode(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
