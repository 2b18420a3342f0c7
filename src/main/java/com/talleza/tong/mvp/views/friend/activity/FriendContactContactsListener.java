/*
 * Asks for the READ_CONTACTS permission when the local-contacts entry of the friend-contact screen
 * is tapped, subject to the shared fast-tap filter. onClick builds a join point from the static
 * part prepared at class load and passes it to filterClick. filterClick uses the view's tag and
 * ClickFilterHook's last-click time to decide whether to call requestContactPermission.
 * ContactPermissionDeniedAction handles a refusal by showing a toast, and
 * ContactPermissionGrantedAction handles a grant by opening the local contacts page; both reach
 * the activity through this listener's activity field.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 查看本地通讯录
 */
class FriendContactContactsListener implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final FriendContactActivity activity;

    FriendContactContactsListener(FriendContactActivity friendContactActivity) {
        activity = friendContactActivity;
    }

    // 构造onClick的切入点
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FriendContactActivity.java", FriendContactContactsListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.friend.activity.FriendContactActivity$6", "android.view.View", "v", "", "void"), 222);
    }

    @Override
    public void onClick(View v) {
        JoinPoint pjp$ = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        ProceedingJoinPoint p$ = (ProceedingJoinPoint) pjp$;
        filterClick(this, v, pjp$, aspectOf, p$);
    }

    private static final void requestContactPermission(FriendContactContactsListener view, View v, JoinPoint pjp$) {
        // The request starts only after both outcome actions are registered; each receives this
        // listener so it can reach the activity.
        com.yanzhenjie.permission.AndPermission
                .with(view.activity)
                .onDenied(new ContactPermissionDeniedAction(view))
                .onGranted(new ContactPermissionGrantedAction(view))
                .permission("android.permission.READ_CONTACTS")
                .start();
    }

    // 过滤快速重复点击,Tag为-100的View不过滤
    private static final void filterClick(FriendContactContactsListener wrappedView, View v, JoinPoint pjp$, ClickFilterHook aspectOf, ProceedingJoinPoint p$) {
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
        // A tag of -100 bypasses the time check without touching the stored time; any other value,
        // including the default 0, is throttled.
        if (REQUEST_NO_FAST_CLICK == -100) {
            try {
                requestContactPermission(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // A tap within FILTER_TIME of the last accepted one is only logged and the stored time
            // stays, so repeated fast taps cannot push the window forward.
            Log.e("ClickFilterHook", "重复点击,已过滤" + p$.getTarget().getClass());
        } else {
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                requestContactPermission(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
