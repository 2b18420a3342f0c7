package com.talleza.tong.mvp.presenter.chat;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.hyphenate.chat.EMMessage;

/**
 * 验证后点击
 */
class AuthorizedClickListener implements View.OnClickListener {
    final ChatPresenter presenter;
    final EMMessage message;

    AuthorizedClickListener(ChatPresenter presenter, EMMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    static {
        // Built once per class and reused for every click, so each click only wraps its view
        // argument.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChatPresenterImpl.java", AuthorizedClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.friend.impl.ChatPresenterImpl$12", "android.view.View", "v", "", "void"), 1042);
    }

    /**
     * Opens the red envelope only when the account check passes; otherwise the click does nothing
     * here.
     */
    private static final void onClickAuthorized(AuthorizedClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (AccountUtils.isUserAuthorized(listener.presenter.activity, true)) {
            listener.presenter.openRedEnvelope(listener.message);
        }
    }

    private static final void onClickFiltered(AuthorizedClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // The view is read back from the join point's argument list. A missing argument or a tag
        // that is not an Integer counts as 0, so that click is filtered.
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
                // The last-click time is static in ClickFilterHook and shared by every filtered
                // listener. A click on one control can drop a click on another within the window.
                // With the last click at t and window W, a click at t + W - 1 ms is dropped and
                // one at t + W passes.
                if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                    Log.e("ClickFilterHook", new StringBuilder().append("重复点击,已过滤").append(proceedingJoinPoint.getTarget().getClass()).toString());
                    return;
                }
                // Only clicks that pass the filter move the window. Clicks on bypassing views
                // never update it.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            }
            onClickAuthorized(listener, view, proceedingJoinPoint);
            return;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // This listener is passed as both this and target, and the clicked view is the single
        // argument.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPointcut, this, this, view);
        AuthorizedClickListener.onClickFiltered(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart clickPointcut;
}
