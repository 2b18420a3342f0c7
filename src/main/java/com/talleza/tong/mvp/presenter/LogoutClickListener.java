/*
 * Handles the positive button of the logout confirmation dialog from
 * UserCenterPresenter.showLogoutDialog. onClick wraps the click in an AspectJ join point and sends
 * it through guardedClick. guardedClick lets views tagged -100 through at once and otherwise drops
 * clicks that come within FILTER_TIME of the last accepted one. An accepted click runs logout,
 * which clears the tokens, closes the dialog and all tracked activities, opens LoginActivity, then
 * signs out of IM and clears wallet data. The last-click time is shared through ClickFilterHook
 * with DismissDialogClickListener.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LogoutClickListener implements View.OnClickListener {
    final UserCenterPresenter presenter;
    LogoutClickListener(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs the whole logout in a fixed order. Credentials are cleared first, then the UI is torn
     * down and the login screen opened, and the IM and wallet helpers are reset last.
     */
    private static final void logout (LogoutClickListener listener, View p1, JoinPoint p2){
        // The persisted token and the one held by RetrofitManager are both blanked, so neither
        // copy keeps the old value.
        listener.presenter.preferences.putValue("token", "");
        RetrofitManager.getInstance(listener.presenter.activity).setToken("");
        // The dialog is dismissed before finishAllActivity finishes the activity whose fragment
        // manager hosts it.
        listener.presenter.dialogFragment.dismiss();
        AppManager.getInstance().finishAllActivity();
        // LoginActivity is started after finishAllActivity, so that call does not close the new
        // login screen.
        Intent intent = new Intent(listener.presenter.activity, LoginActivity.class);
        listener.presenter.activity.startActivity(intent);
        IMHelper.getInstance(listener.presenter.activity).loginOut();
        WalletHelper.getInstance(listener.presenter.activity).clearData();
    }

    // 过滤重复点击，tag 为 -100 的 View 不过滤
    private static final void guardedClick(
            LogoutClickListener listener, View paramView, JoinPoint paramJoinPoint,
            ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        // The tag check reads the first join-point argument, not paramView directly; a missing or
        // non-Integer tag leaves tagId at 0 and the click goes through the debounce.
        int tagId = 0;
        Object[] methodArgs = proceedingJoinPoint.getArgs();
        View clickedView = methodArgs.length == 0 ? null : (View) methodArgs[0];
        if (clickedView != null) {
            Object object = clickedView.getTag();
            if (object != null && object instanceof Integer) {
                tagId = (Integer) object;
            }
        }
        // Views tagged -100 log out immediately, without consulting or updating the shared
        // last-click time.
        if (-100 == tagId) {
            try {
                logout(listener, paramView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
            return;
        }
        // Example: if FILTER_TIME is 500 and the last accepted click anywhere was at 2000 ms, a
        // tap at 2200 gives 200 < 500 and is only logged, so no logout happens.
        long curr = System.currentTimeMillis();
        long slastClick = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filter_time = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        if ((curr - slastClick) < filter_time) {
            Log.e("ClickFilterHook", "重复点击" + ",已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Only accepted clicks move the shared timestamp, so a rejected tap does not push the
        // window further out.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            logout(listener, paramView, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once per class load by initJoinPoints and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserCenterPresenterImpl.java",  LogoutClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                        /*signature*/  factory.makeMethodSig("1",
                                "onClick",
                                "com.talleza.tong.mvp.presenter.UserCenterPresenterImpl$5",
                                "android.view.View",
                                "v", "",
                                "void"),
                        /*line*/ 316);
    }

    @Override
    public void onClick(View paramView) {
        // A fresh join point per click carries this listener and paramView, so getArgs in
        // guardedClick returns the clicked view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, paramView);
        guardedClick(this,
                paramView,
                /*JoinPoint*/joinPoint,
                ClickFilterHook.aspectOf()
                        /*ClickFilterHook*/,
                (ProceedingJoinPoint) /*ProceedingJoinPoint*/joinPoint);
    }
}
