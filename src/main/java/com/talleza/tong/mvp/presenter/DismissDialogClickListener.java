/*
 * Handles the positive button of the gender dialog that UserCenterPresenter.setGender opens, and a
 * click dismisses the presenter's current dialogFragment. onClick builds an AspectJ join point
 * from the static part prepared when the class loads, then passes it to guardedClick. guardedClick
 * applies the debounce kept in ClickFilterHook before calling dismissDialog. The last-click time
 * lives in ClickFilterHook, so this listener and LogoutClickListener read and write the same
 * value.
 */
package com.talleza.tong.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogClickListener implements View.OnClickListener {
    final UserCenterPresenter presenter;

    DismissDialogClickListener(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Dismisses whichever dialog the presenter last stored in dialogFragment, so setGender must
     * have assigned it before this runs.
     */
    private static final void dismissDialog(DismissDialogClickListener listener, View p1, JoinPoint p2) {
        listener.presenter.dialogFragment.dismiss();
    }

    // 过滤重复点击，tag 为 -100 的 View 不过滤
    private static final void guardedClick(
            DismissDialogClickListener listener, View paramView, JoinPoint paramJoinPoint,
            ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {

        // The clicked view comes from the join point's first argument; an absent tag or a tag that
        // is not an Integer leaves tagId at 0, so the click is filtered normally.
        int tagId = 0;
        Object[] methodArgs = proceedingJoinPoint.getArgs();
        View clickedView = methodArgs.length == 0 ? null : (View) methodArgs[0];
        if (clickedView != null) {
            Object object = clickedView.getTag();
            if (object != null && object instanceof Integer) {
                tagId = (Integer) object;
            }
        }
        // A tag of -100 bypasses the debounce entirely and also leaves the shared last-click time
        // unchanged.
        if (-100 == tagId) {
            try {
                dismissDialog(listener, paramView, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
            return;
        }
        // Example: if FILTER_TIME is 500 and the last accepted click was at 1000 ms, a click at
        // 1300 gives 300 < 500 and is dropped, while one at 1600 passes.
        long curr = System.currentTimeMillis();
        long slastClick = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filter_time = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        if ((curr - slastClick) < filter_time) {
            Log.e("ClickFilterHook", "重复点击" + ",已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The timestamp is stored only for clicks that pass, so dropped clicks do not extend the
        // filter window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissDialog(listener, paramView, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Describes the execution of onClick; it is built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserCenterPresenterImpl.java", DismissDialogClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                        /*signature*/  factory.makeMethodSig("1",
                                "onClick",
                                "com.talleza.tong.mvp.presenter.UserCenterPresenterImpl$1",
                                "android.view.View",
                                "v", "",
                                "void"),
                        /*line*/ 157);
    }

    @Override
    public void onClick(View paramView) {
        // The same join point object is passed as both JoinPoint and ProceedingJoinPoint;
        // guardedClick reads the clicked view back through getArgs, which here returns paramView.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, paramView);
        guardedClick(this,
                paramView,
                /*JoinPoint*/joinPoint,
                ClickFilterHook.aspectOf()
                        /*ClickFilterHook*/,
                (ProceedingJoinPoint) /*ProceedingJoinPoint*/joinPoint);
    }

}
