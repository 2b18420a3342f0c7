/*
 * Dismisses the pay-password dialog of an AccountManageActivity on click, but only if a shared
 * click throttle lets the click through. onClick builds an AspectJ join point from the static part
 * prepared when the class loads, then passes it to filterClick. filterClick reads the clicked
 * view's tag and runs the dismissal at once for the tag -100. For any other tag it compares the
 * time since ClickFilterHook's last recorded click with that hook's filter time. The last-click
 * time is shared with other listeners that read and write the same ClickFilterHook field, such as
 * BindPhoneConfirmClickListener, so a click here can suppress a quick click there.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountManageDismissClickListener2 implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once in initJoinPoint; each click
     * combines it with the current listener and view.
     */
    private static JoinPoint.StaticPart joinPoint;


    final AccountManageActivity activity;

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        filterClick(this, view, clickJoinPoint, aspectOf, (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * The click action itself; payPwdDialog is dismissed without a check, so it must be set on the
     * activity before any click reaches here.
     */
    private static final void onClick_aroundBody1(AccountManageDismissClickListener2 accountManageDismissClickListener2, View view, JoinPoint clickJoinPoint) {
        accountManageDismissClickListener2.activity.payPwdDialog.dismiss();
    }



    AccountManageDismissClickListener2(AccountManageActivity accountManageActivity) {
        this.activity = accountManageActivity;
    }

    static {
        initJoinPoint();
    }





    private static void initJoinPoint() {
        Factory factory = new Factory("AccountManageActivity.java", AccountManageDismissClickListener2.class);
        AccountManageDismissClickListener2.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity$7", "android.view.View", "v", "", "void"), 386);
    }

    /**
     * The view comes from the join point's first argument, and its tag is read as an Integer id;
     * the id stays -1 when there is no argument, no tag, or a tag that is not an Integer.
     */
    private static final void filterClick(AccountManageDismissClickListener2 accountManageDismissClickListener2, View view, JoinPoint clickJoinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView;
        int id = -1;
        Object[] args = proceedingJoinPoint.getArgs();
        if (args.length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (clickedView != null) {
            Object clickedTag = clickedView.getTag();
            if (clickedTag != null && clickedTag instanceof Integer) {
                id = ((Integer) clickedTag).intValue();
            }
        }
        // Views tagged -100 bypass the repeated-click filter
        if (-100 == id) {
            try {
                onClick_aroundBody1(accountManageDismissClickListener2, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Example: with the last accepted click at 1000 ms and now at 1300 ms, the elapsed value
        // is 300; if the filter time exceeds 300, the click is logged and dropped without updating
        // the last-click time.
        long currentTimeMillis = System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filterTime = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        if (currentTimeMillis < filterTime) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Recorded before the action runs, so even an action that throws counts as the last click.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            onClick_aroundBody1(accountManageDismissClickListener2, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
