/*
 * Forwards one address row's AddressItemBean to the adapter's listener when the row is clicked,
 * unless a shared repeated-click filter drops the click. onClick wraps the clicked view in an
 * AspectJ join point. aroundOnClick reads the view's Integer tag and the last-accepted click time
 * kept static in ClickFilterHook, then calls filterClickEvent. An accepted click here also holds
 * back quick clicks on other listeners that read the same field.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class AddressHotClickListener implements View.OnClickListener {
    /**
     * This is set once by the static initializer, before any instance exists, and each onClick
     * reuses it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddressItemBean addressItem;
    final AddressAdapter adapter;

    static {
        initStaticPart();
    }

    AddressHotClickListener(AddressAdapter adapter, AddressItemBean addressItem) {
        this.adapter = adapter;
        this.addressItem = addressItem;
    }

    @Override
    public void onClick(View v) {
        /**
         * 调用AOP切面编程
         *实现两次点击时间间隔控制
         */
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        // The same join point goes in twice. Only the ProceedingJoinPoint view is read, for the
        // clicked view and for the target class named in the log.
        aroundOnClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Builds the static join point part describing onClick
    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressHotAdapter.java", AddressHotClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.AddressHotAdapter$1", "android.view.View", "v", "", "void"), 32);
    }

    private static final void filterClickEvent(AddressHotClickListener onClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // With no listener on the adapter, an accepted click does nothing visible. Every call from
        // here passes true as the second argument.
        if(onClickListener.adapter.listener!=null){
            onClickListener.adapter.listener.onAddressItemClick(onClickListener.addressItem,true);
        }
    }

    private static final void aroundOnClick(AddressHotClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        int clickTag = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        // The arguments hold just the v handed to makeJP, so args[0] is the clicked view. A
        // missing or non-Integer tag leaves clickTag at 0, so the time check applies.
        View argView = args.length == 0 ? null : (View) args[0];
        if (argView != null) {
            Object tag = argView.getTag();
            if (tag != null && tag instanceof Integer) {
                clickTag = ((Integer) tag).intValue();
            }
        }

        // a tag of -100 bypasses the repeated-click filter
        if (-100 == clickTag) {
            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            // A dropped click leaves the stored time unchanged, so the window is measured from the
            // last accepted click.
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));

        } else {
            // The time is stored before the handler runs. A second click within FILTER_TIME is
            // then dropped even if this handler throws, since that throwable is only printed. For
            // example, after an accepted click at t, a click at t+d is dropped when d <
            // FILTER_TIME.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());

            try {
                filterClickEvent(listener, v, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
