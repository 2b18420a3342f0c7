/*
 * Sends the user from AccountManageActivity's pay-password dialog to ReSetPayPwdActivity, gated by
 * the shared ClickFilterHook check. onClick wraps the view in a join point, and the advice either
 * bypasses the check for a -100 tag or compares the elapsed time since sLastclick with
 * FILTER_TIME. It runs the body only if that check passes.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountManageResetPayPwdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final AccountManageActivity activity;

    /**
     * The target activity reads the value 3 from the goReSetPayPwdActivity extra. The dialog is
     * dismissed after startActivity, and payPwdDialog must be non-null.
     */
    private static final void doClick_aroundBody0(AccountManageResetPayPwdClickListener accountManageResetPayPwdClickListener, View v, JoinPoint thisJoinPoint) {
        Intent intentBankCard = new Intent(accountManageResetPayPwdClickListener.activity, ReSetPayPwdActivity.class);
        intentBankCard.putExtra("goReSetPayPwdActivity", 3);
        accountManageResetPayPwdClickListener.activity.startActivity(intentBankCard);
        accountManageResetPayPwdClickListener.activity.payPwdDialog.dismiss();
    }

    /**
     * Pulls the view out of the join point arguments; with no arguments the view is null and the
     * id stays 0.
     */
    private static final void doClick_aroundBody1$advice(AccountManageResetPayPwdClickListener accountManageResetPayPwdClickListener, View view, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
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
                // Errors in the bypassed body are printed and swallowed like those on the filtered
                // path.
                doClick_aroundBody0(accountManageResetPayPwdClickListener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Elapsed time since the last click that any ClickFilterHook-checked listener accepted.
        long lastClick = System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filterTime = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        // Strictly less than FILTER_TIME drops the click. Example: with a window of 500, an
        // elapsed 499 is dropped and 500 passes.
        if (lastClick < filterTime) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The timestamp is only updated on this path, never for dropped or bypassed clicks.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            doClick_aroundBody0(accountManageResetPayPwdClickListener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountManageActivity.java", AccountManageResetPayPwdClickListener.class);
        // Built once at class initialization. Clicks reuse this static part and add only the
        // runtime view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity$4", "android.view.View", "v", "", "void"), 360);
    }

    AccountManageResetPayPwdClickListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the join point both as JoinPoint and cast to ProceedingJoinPoint, since the
        // advice needs getArgs and getTarget.
        JoinPoint aspectJ = Factory.makeJP(joinPoint, this, this, v);
        doClick_aroundBody1$advice(this, v, aspectJ, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) aspectJ);
    }
}
