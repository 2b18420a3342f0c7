/*
 * Closes the list presenter's share sheet when its cancel button is clicked, passed through the
 * shared ClickFilterHook repeated-click filter. onClick builds a join point from clickStaticPart,
 * which the static block fills when the class loads. onCancelClickAspect then either dismisses
 * right away or drops the click, depending on its tag and on how long ago the last accepted click
 * was. That last-click time lives in ClickFilterHook, so a recent click on any other listener
 * using it also blocks this one.
 */
package com.talleza.tong.mvp.presenter.news;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareCancelClickListener implements View.OnClickListener {

    //Field
    final ShareDialogBodyListener2 listener;

    ShareCancelClickListener(ShareDialogBodyListener2 listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // v is the join point's only argument, which onCancelClickAspect reads back through
        // getArgs().
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onCancelClickAspect(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Dismisses the sheet that showShareDialog3 stored; if that field is null the call throws, and
     * the caller catches and prints it.
     */
    private static final void dismissShareDialog(ShareCancelClickListener cancelListener, View v, JoinPoint joinPoint){
        //dismiss
        cancelListener.listener.presenter.shareDialog.dismiss();
    }

    static {
        ShareCancelClickListener.createJoinPoints();
    }

    /**
     * No initializer here, so the static block above keeps the value it assigned; an initializer
     * would run after that block and replace it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    // 过滤重复点击，tag 为 -100 的 View 不过滤
    private static final void onCancelClickAspect(ShareCancelClickListener cancelListener, View v, JoinPoint joinPoint, ClickFilterHook aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View view;
        if (args.length == 0) {
            view = null;
        } else {
            view = (View) args[0];
        }
        // A missing view, a missing tag or a non-Integer tag all leave 0, which takes the filtered
        // branch.
        int tag=0;
        if(view!=null){
            Object objTag=view.getTag();
            if(objTag!=null && objTag instanceof Integer){
                tag=(int)objTag;
            }
        }
        if (-100 == tag ) {
            try {
                dismissShareDialog(cancelListener, v, proceedingJoinPoint);
            } catch(Throwable ex) {
                ex.printStackTrace();
            }
        }else {
            // Example: with the last accepted click at 2000 ms and a 500 ms filter time, a cancel
            // at 2300 ms is logged and ignored, while one at 2600 ms closes the sheet.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // Stamped before dismissing, so a dismiss that throws still counts as the accepted
            // click.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                dismissShareDialog(cancelListener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }



    private static void createJoinPoints() {
        Factory factory = new Factory("NewsListPresenter.java", ShareCancelClickListener.class);
        // Only describes the join point; the filter's log message takes the class from
        // getTarget(), which is this listener.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.news.NewsListPresenter$2$2", "android.view.View", "v", "", "void"), 148);
    }
}
