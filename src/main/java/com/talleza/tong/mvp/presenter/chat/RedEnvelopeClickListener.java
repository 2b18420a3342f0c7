/*
 * onClick wraps the click in an AspectJ join point and passes it to onClickWithFilter. That method
 * reads the clicked View back from the join point arguments and checks its tag before calling
 * dismissAndOpen. The throttle state is ClickFilterHook's static last-click time, so it is shared
 * with every other click routed through that hook. Throwables from the dismiss or open step are
 * printed and swallowed.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.util.aspectj.ClickFilterHook;

/**
 * Click handler for the red-envelope dialog. A shared repeated-click filter runs first, then the
 * dialog is closed and the envelope's receive details shown.
 */
class RedEnvelopeClickListener implements View.OnClickListener {

    final ChatPresenter presenter;
    final RedEnvelopeInfo info;

    //aspect
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChatPresenterImpl.java", RedEnvelopeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.friend.impl.ChatPresenterImpl$10", "android.view.View", "v", "", "void"), 998);
    }

    RedEnvelopeClickListener(ChatPresenter presenter, RedEnvelopeInfo info) {

        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        onClickWithFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static final void dismissAndOpen(RedEnvelopeClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {

        // The dialog is dismissed before showRedEnvelopeInfo runs, so presenter.dialog must be non-null
        // here.
        listener.presenter.dialog.dismiss();

        // open
        listener.presenter.showRedEnvelopeInfo(listener.info);
    }


    private static final void onClickWithFilter(RedEnvelopeClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectOf, org.aspectj.lang.ProceedingJoinPoint arg) {

        Object[] viewArr = arg.getArgs();
        // A click whose join point carries no arguments yields a null view and code 0, so it goes
        // through the throttle.
        View viewInfo = viewArr.length == 0 ? null : (View) viewArr[0];

        int clickCode = 0;
        if (viewInfo != null) {
            Object resCode = viewInfo.getTag();
            // Only an Integer tag is read; any other tag, or none, leaves the code at 0.
            if (resCode != null && resCode instanceof Integer) {
                clickCode = (Integer) resCode;
            }
        }

        // A tag of -100 opens at once and leaves the shared last-click time unchanged.
        if (-100 == clickCode) {
            // 无需过滤
            try {
                dismissAndOpen(listener, v, arg);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }
        // 过滤间隔过短的重复点击
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(arg.getTarget().getClass()));
            return;
        }
        // The time is stored before opening, so even an open that throws counts as the last click.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

        try {
            dismissAndOpen(listener, v, arg);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
