package com.talleza.tong.mvp.presenter.chat;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

/**
 * 关闭对话框
 */
class DismissClickListener3 implements View.OnClickListener {
    final ChatPresenter presenter;

    DismissClickListener3(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChatPresenterImpl.java", DismissClickListener3.class);
        // Built once when the class loads and shared by all instances.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.friend.impl.ChatPresenterImpl$13", "android.view.View", "v", "", "void"), 1052);
    }

    private static final void onClickDismiss(DismissClickListener3 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.presenter.dialog.dismiss();
    }

    /**
     * Same repeated-click filter as the other chat click listeners. A filtered click leaves the
     * dialog open.
     */
    private static final void onClickFiltered(DismissClickListener3 listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // An absent view or a non-Integer tag yields 0, which is subject to the filter.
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
                // The timestamp is shared with every other filtered listener, so a recent click
                // anywhere suppresses this dismissal.
                if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                    Log.e("ClickFilterHook", new StringBuilder().append("重复点击,已过滤").append(proceedingJoinPoint.getTarget().getClass()).toString());
                    return;
                }
                // Recorded before dismissing, so the window holds even if dismissal throws.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            }
            onClickDismiss(listener, view, proceedingJoinPoint);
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
        DismissClickListener3.onClickFiltered(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart clickPointcut;
}
