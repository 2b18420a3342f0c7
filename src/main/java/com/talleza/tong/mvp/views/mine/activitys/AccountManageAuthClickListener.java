/*
 * Puts a repeated-click filter in front of the unbind action. onClick builds a join point from the
 * static part prepared at class load, and the advice reads the view's tag and the shared
 * ClickFilterHook timestamp before calling the body. sLastclick is static in ClickFilterHook, so
 * an accepted click on any listener that runs this check blocks the others for FILTER_TIME.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Unbind button listener. Each click goes through the ClickFilterHook advice before the bound bean
 * and auth type reach verifyPayPwdAndUnbind.
 */
class AccountManageAuthClickListener implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit during static initialization, before any click; each onClick
     * builds its join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;
    final AccountManageActivity activity;
    final String authType;
    final OtherAuthBean bean;

    /**
     * Body of the click: calls verifyPayPwdAndUnbind with the bean and auth type captured in the
     * constructor.
     */
    private static final void doClick_aroundBody0(AccountManageAuthClickListener accountManageAuthClickListener, View v, JoinPoint thisJoinPoint) {
        accountManageAuthClickListener.activity.verifyPayPwdAndUnbind(accountManageAuthClickListener.bean, accountManageAuthClickListener.authType);
    }

    /**
     * Reads the clicked view back from the join point's first argument. Its tag counts as an id
     * only when it is an Integer; a null or other tag leaves 0, which goes through the normal
     * filter.
     */
    private static final void doClick_aroundBody1$advice(AccountManageAuthClickListener accountManageAuthClickListener, View view, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        int viewId = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (!(tag == null || !(tag instanceof Integer) || tag == null)) {
                viewId = ((Integer) tag).intValue();
            }
        }
        // views tagged -100 bypass the repeated-click filter
        if (-100 == viewId) {
            try {
                // The bypass neither reads nor updates sLastclick, so it does not delay later
                // filtered clicks.
                doClick_aroundBody0(accountManageAuthClickListener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Milliseconds since the last accepted click. Example: last accepted at 10000 and now
        // 10300 gives 300.
        long lastClick = System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filterTime = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        // A dropped click does not refresh sLastclick, so the window always counts from the last
        // click that went through.
        if (lastClick < filterTime) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The time is stored before the body runs, so a quick second tap is filtered even if the
        // body throws; the exception is printed, not rethrown.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            doClick_aroundBody0(accountManageAuthClickListener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountManageActivity.java", AccountManageAuthClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity$2", "android.view.View", "v", "", "void"), 306);
    }

    AccountManageAuthClickListener(AccountManageActivity activity, OtherAuthBean otherAuthBean, String authType) {
        this.activity = activity;
        bean = otherAuthBean;
        this.authType = authType;
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and v as its only
        // argument, which the advice reads through getArgs.
        JoinPoint aspectJ = Factory.makeJP(joinPoint, this, this, v);
        doClick_aroundBody1$advice(this, v, aspectJ, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) aspectJ);
    }
}
