/*
 * Dismisses a dialog on a click, passed through the same repeated-click filter that
 * ClickFilterHook applies. onClick wraps the click in an AspectJ join point built from
 * clickStaticPart, which the static initializer fills. It then hands the join point to
 * onClickAspect. That method runs dismissShareDialog at once, or drops the click if it falls
 * inside ClickFilterHook's filter window. The last-click time behind that window is read and
 * written through ClickFilterHook's static accessors, so every listener using them shares it.
 */
package com.talleza.tong.mvp.presenter.news;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewsDetailDismissClickListener implements View.OnClickListener {

    //Field
    final ShareDialogBodyListener presenter;

    NewsDetailDismissClickListener(ShareDialogBodyListener presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The view is the only argument given to the join point, so getArgs() in onClickAspect
        // yields exactly [v].
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        // The cast relies on the object from Factory.makeJP also implementing ProceedingJoinPoint.
        onClickAspect(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void dismissShareDialog(NewsDetailDismissClickListener listener, View v, JoinPoint joinPoint){
        // Reaches the dialog through the body listener's presenter; a null anywhere along that
        // chain throws, and onClickAspect catches and prints it.
        listener.presenter.presenter.dialog.dismiss();
    }

    static {
        NewsDetailDismissClickListener.createJoinPoints();
    }

    /**
     * The declaration has no initializer, so the value the static block above sets survives;
     * giving it one would overwrite that value, since static initializers run in textual order.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    // 过滤重复点击，tag 为 -100 的 View 不过滤
    private static final void onClickAspect(NewsDetailDismissClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View view;
        if (args.length == 0) {
            view = null;
        } else {
            view = (View) args[0];
        }
        // A view with no tag, or with a non-Integer tag, keeps 0 here and therefore goes through
        // the time filter.
        int tag=0;
        if(view!=null){
            Object objTag=view.getTag();
            if(objTag!=null && objTag instanceof Integer){
                tag=(int)objTag;
            }
        }
        if (-100 == tag ) {
            try {
                dismissShareDialog(listener, v, proceedingJoinPoint);
            } catch(Throwable ex) {
                ex.printStackTrace();
            }
        }else {
            // Example: if the last accepted click was at 1000 ms and the filter time is 500 ms, a
            // click at 1300 ms is dropped here, while one at 1600 ms passes.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // The time is recorded before the dismiss runs, so a click whose dismiss throws still
            // blocks the clicks that follow within the window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                dismissShareDialog(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }



    private static void createJoinPoints() {
        Factory factory = new Factory("NewsDetailPresenter.java", NewsDetailDismissClickListener.class);
        // This is only a description for the join point; getTarget() in the log message still
        // returns this listener, not the type named here.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.news.NewsDetailPresenter$2$2", "android.view.View", "v", "", "void"), 151);
    }
}
