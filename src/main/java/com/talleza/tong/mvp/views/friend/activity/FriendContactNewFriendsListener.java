/*
 * Opens the new-friends message screen from the friend-contact screen and drops taps that arrive
 * too soon after the last accepted one. onClick builds a join point from the static part prepared
 * once at class load and hands it to filterClick. filterClick reads an Integer tag from the
 * clicked view and compares the current time with the last-click time held by ClickFilterHook
 * before calling openNewFriends. That time is stored statically in ClickFilterHook, so a tap
 * accepted by any listener using it also throttles this one.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 点击新的朋友,进入新朋友消息页面
 */
class FriendContactNewFriendsListener implements android.view.View.OnClickListener {

    /**
     * Filled by the static initializer, so it is ready before the first onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final FriendContactActivity activity;

    FriendContactNewFriendsListener(FriendContactActivity friendContactActivity) {
        activity = friendContactActivity;
    }

    // 构造onClick的切入点
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FriendContactActivity.java", FriendContactNewFriendsListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.friend.activity.FriendContactActivity$4", "android.view.View", "v", "", "void"), 192);
    }

    @Override
    public void onClick(View v) {
        JoinPoint pjp$ = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        ProceedingJoinPoint p$ = (ProceedingJoinPoint) pjp$;
        filterClick(this, v, pjp$, aspectOf, p$);
    }

    private static final void openNewFriends(FriendContactNewFriendsListener view, View v, JoinPoint pjp$) {
        view.activity.startActivity(new Intent(view.activity, NewFriendsMsgActivity.class));
    }

    // 过滤快速重复点击,Tag为-100的View不过滤
    private static final void filterClick(FriendContactNewFriendsListener wrappedView, View v, JoinPoint pjp$, ClickFilterHook aspectOf, ProceedingJoinPoint p$) {
        View view;
        Object[] P$ = p$.getArgs();
        int REQUEST_NO_FAST_CLICK = 0;
        if (P$.length == 0) view = null;
        else view = (android.view.View) P$[0];
        if (view != null) {
            Object viewORTextTag = view.getTag();
            if (viewORTextTag != null && (viewORTextTag instanceof Integer)) {
                REQUEST_NO_FAST_CLICK = (int) viewORTextTag;//自定View加上Tag为* REQUEST_NO_FAST_CLICK 的不会过滤
            }
        }
        // -100 is the only tag that bypasses throttling; a missing, non-Integer or other tag
        // leaves 0 and is checked against FILTER_TIME.
        if (REQUEST_NO_FAST_CLICK == -100) {
            try {
                openNewFriends(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // Dropped taps do not refresh the stored time, so the window always counts from the
            // last accepted tap.
            Log.e("ClickFilterHook", "重复点击,已过滤" + p$.getTarget().getClass());
        } else {
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                // Throwables from starting the screen are printed here and never reach the click
                // dispatcher.
                openNewFriends(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
