/*
 * Opens the group list from the friend-contact screen and passes along any item being shared,
 * after the same fast-tap filter the other friend-contact listeners use. onClick turns the tap
 * into a join point from the static part set at class load. filterClick checks the view's tag and
 * ClickFilterHook's shared last-click time, then calls openGroups. openGroups copies the share
 * type and shared item from the activity's intent into the new intent and, depending on
 * startForResult, starts the group list either for a result or plainly.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.io.Serializable;

class FriendContactGroupsListener implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final FriendContactActivity activity;
    /**
     * Chooses both the launch style and the value put under extraTypeShare for the group list.
     */
    final boolean startForResult;

    FriendContactGroupsListener(FriendContactActivity friendContactActivity, boolean startForResult) {
        activity = friendContactActivity;
        this.startForResult = startForResult;
    }

    // 构造onClick的切入点
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FriendContactActivity.java", FriendContactGroupsListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.friend.activity.FriendContactActivity$5", "android.view.View", "v", "", "void"), 200);
    }

    @Override
    public void onClick(View v) {
        JoinPoint pjp$ = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        ProceedingJoinPoint p$ = (ProceedingJoinPoint) pjp$;
        filterClick(this, v, pjp$, aspectOf, p$);
    }

    private static final void openGroups(FriendContactGroupsListener view, View v, JoinPoint pjp$) {
        Intent intent = new Intent(view.activity, GroupsActivity.class);
        // 把分享类型传递给群列表页
        String shareType = view.activity.getIntent().getStringExtra(FriendContactActivity.extraTypeShareType);
        Serializable shareDate = null;
        // Share type "good" expects a GoodsDetailBean and "news" a NewsBean under "data"; a
        // different type there throws ClassCastException, which filterClick catches and prints, so
        // the group list does not open.
        if ("good".equals(shareType)) {
            shareDate = (GoodsDetailBean) view.activity
                    .getIntent()
                    .getSerializableExtra("data");
            intent.putExtra("data", shareDate);
        } else if ("news".equals(shareType)) {
            shareDate = (NewsBean) view.activity
                    .getIntent()
                    .getSerializableExtra("data");
            intent.putExtra("data", shareDate);
        }
        // The share type is forwarded even when it is null or unrecognised, in which case no
        // "data" extra is added.
        intent.putExtra(FriendContactActivity.extraTypeShareType, shareType);
        intent.putExtra(FriendContactActivity.extraTypeShare, view.startForResult);
        // Request code 99 is what FriendContactActivity sees when the group list returns a result.
        if (view.startForResult) view.activity.startActivityForResult(intent, 99);
        else view.activity.startActivity(intent);
    }

    // 过滤快速重复点击,Tag为-100的View不过滤
    private static final void filterClick(FriendContactGroupsListener wrappedView, View v, JoinPoint pjp$, ClickFilterHook aspectOf, ProceedingJoinPoint p$) {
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
        // Tag -100 opens the group list at once and leaves the stored time unchanged.
        if (REQUEST_NO_FAST_CLICK == -100) {
            try {
                openGroups(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + p$.getTarget().getClass());
        } else {
            // Storing the time before openGroups means the tap counts against the window even if
            // opening fails.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                openGroups(wrappedView, v, p$);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
