/*
 * Opens the chat detail screen on click, but first passes the click through the ClickFilterHook
 * aspect's repeat-click filter. onClick builds an AspectJ join point from the static part made
 * once in the static block, and filterClick checks the clicked view's tag, the hook's last-click
 * time and its filter interval before deciding whether onClickBody runs.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class FilteredClickListener implements View.OnClickListener{
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        createJoinPoints();
    }

    final ChatActivity activity;

    FilteredClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    private static void createJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChatActivity.java", FilteredClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.friend.activity.ChatActivity$4", "android.view.View", "v", "", "void"), 250);
    }

    /**
     * The click action itself: asks the presenter to open the chat detail.
     */
    private static final void onClickBody(FilteredClickListener conn, View v, org.aspectj.lang.JoinPoint joinPoint) {
        conn.activity.messagePresenter.openChatDetail();
    }

    private static final void filterClick(FilteredClickListener conn, View v, org.aspectj.lang.JoinPoint job,
                                          ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        int tag = 0;
        // The first join-point argument is the clicked view; a missing or non-Integer tag leaves
        // tag at 0, which goes through the time filter.
        View clicked = args.length == 0 ? null : (View) args[0];
        if (clicked != null) {
            Object viewTag = clicked.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // views tagged -100 bypass the repeated-click filter
        if (-100 == tag) {
            try {
                onClickBody(conn, v, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // The last-click time is read through the hook's static accessor, so it is shared with
        // every other click filtered by ClickFilterHook; with interval F and a last click at t, a
        // click at t+F-1 is dropped and one at t+F runs.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook",
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(joinPoint.getTarget().getClass()));
            return;
        }
        // The time is stored before the body runs, so a click whose body throws still starts a new
        // window; the -100 path above never updates it.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            onClickBody(conn, v, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint job = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
        filterClick(this, v, job, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) job);
    }
}
