package com.talleza.tong.mvp.presenter.chat;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.util.aspectj.ClickFilterHook;

/**
 * Click handler for red envelope confirmation.
 */
class RedEnvelopeClickListener2 implements View.OnClickListener {
    final ChatPresenter presenter;
    final RedEnvelopeInfo info;

    RedEnvelopeClickListener2(ChatPresenter presenter, RedEnvelopeInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChatPresenterImpl.java", RedEnvelopeClickListener2.class);
        // Built once per class and reused on every click.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.friend.impl.ChatPresenterImpl$14", "android.view.View", "v", "", "void"), 1062);
    }

    /**
     * Close dialog and show the red envelope info.
     */
    private static final void onClickConfirm(RedEnvelopeClickListener2 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog is dismissed before the info screen opens, so the dialog does not stay over
        // it.
        listener.presenter.dialog.dismiss();
        listener.presenter.showRedEnvelopeInfo(listener.info);
    }

    /**
     * A click inside the filter window is dropped without dismissing the dialog or showing info.
     */
    private static final void onClickFiltered(RedEnvelopeClickListener2 listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // A missing view or a non-Integer tag counts as 0 and goes through the time check.
        View clickedView = args.length == 0 ? null : (View) args[0];
        int resId = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag instanceof Integer) {
                resId = (Integer) tag;
            }
        }
        try {
            // a view tagged -100 bypasses the repeated-click filter
            if (-100 != resId) {
                // Uses the static last-click time shared with the other chat listeners. A click on
                // another control within the window also blocks this one.
                if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                    Log.e("ClickFilterHook", new StringBuilder().append("重复点击,已过滤").append(proceedingJoinPoint.getTarget().getClass()).toString());
                    return;
                }
                // Only passing clicks advance the window.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            }
            onClickConfirm(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPointcut, this, this, view);
        RedEnvelopeClickListener2.onClickFiltered(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart clickPointcut;
}
