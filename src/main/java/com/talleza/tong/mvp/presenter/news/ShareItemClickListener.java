/*
 * Runs one share action from the list presenter's sheet and then closes the sheet, passed through
 * ClickFilterHook's repeated-click filter. Each listener carries the index of its button, which
 * becomes the action index for handleShareActionOf. onClick packs the click into a join point made
 * from clickStaticPart, which the static block sets when the class loads. onItemClickAspect then
 * runs onItemClickAction or drops the click. It bases that choice on the view's tag and on the
 * last-click time shared through ClickFilterHook.
 */
package com.talleza.tong.mvp.presenter.news;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareItemClickListener implements View.OnClickListener {

    //Field
    final int index;
    final ShareDialogBodyListener2 listener;

    ShareItemClickListener(ShareDialogBodyListener2 listener, int index){
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        // The cast relies on the object from Factory.makeJP also implementing ProceedingJoinPoint.
        onItemClickAspect(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onItemClickAction(ShareItemClickListener itemListener, View v, JoinPoint joinPoint){
        // The activity must implement ListDataView; if it does not, the cast throws,
        // onItemClickAspect prints the exception, and neither the action nor the dismiss runs.
        ListDataView dataView = (ListDataView)itemListener.listener.activity;

        // Runs before the dismiss, so an action that throws leaves the sheet open; actions 2 and 3
        // only start threads and return at once.
        NewsListPresenter.handleShareActionOf(itemListener.listener.presenter, itemListener.index, itemListener.listener.bean);

        //dismiss
        itemListener.listener.presenter.shareDialog.dismiss();
    }


    static {
        ShareItemClickListener.createJoinPoints();
    }

    /**
     * Left without an initializer so it keeps the value the static block above assigned.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    // 过滤重复点击，tag 为 -100 的 View 不过滤
    private static final void onItemClickAspect(ShareItemClickListener itemListener, View v, JoinPoint joinPoint, ClickFilterHook aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Holds only v, the single argument given to the join point in onClick.
        Object[] args = proceedingJoinPoint.getArgs();
        View view;
        if (args.length == 0) {
            view = null;
        } else {
            view = (View) args[0];
        }
        // An untagged view, or one tagged with a non-Integer, keeps 0 and is filtered by time.
        int tag=0;
        if(view!=null){
            Object objTag=view.getTag();
            if(objTag!=null && objTag instanceof Integer){
                tag=(int)objTag;
            }
        }
        if (-100 == tag ) {
            try {
                onItemClickAction(itemListener, v, proceedingJoinPoint);
            } catch(Throwable ex) {
                ex.printStackTrace();
            }
        }else {
            // Example: if the last accepted click was at 5000 ms and the filter time is 500 ms, a
            // tap at 5200 ms runs no action, while one at 5600 ms does.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // Recorded before the action, so an action that throws still blocks the taps that
            // follow within the window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                onItemClickAction(itemListener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }



    private static void createJoinPoints() {
        Factory factory = new Factory("NewsListPresenter.java", ShareItemClickListener.class);
        // Descriptive metadata only; the filter's log message uses getTarget(), which is this
        // listener.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.news.NewsListPresenter$2$1", "android.view.View", "v", "", "void"), 138);
    }
}
