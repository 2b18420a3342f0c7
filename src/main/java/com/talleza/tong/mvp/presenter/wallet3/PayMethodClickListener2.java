/*
 * Click handler for a payment-method row built by PayMethodsObserver. It checks the clicked row's
 * checkbox, reports the row's tag to the presenter's view through setPassword, and clears the
 * checkbox of every other row in the same container. Each click passes through the ClickFilterHook
 * aspect, which drops clicks that follow the last accepted one too closely. The join-point
 * description used for that routing is built once when the class loads, so each click builds only
 * its per-call join point.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayMethodClickListener2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PayMethodsObserver observer;

    static {
        ajc$preClinit();
    }

    PayMethodClickListener2(PayMethodsObserver payMethodsObserver) {
        observer = payMethodsObserver;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WalletActivatePresenterImpl.java", PayMethodClickListener2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.wallet.impl.WalletActivatePresenterImpl$1$1", "android.view.View", "v", "", "void"), 105);
    }

    /**
     * If the clicked row has no tag, its checkbox is not set, yet the loop still unchecks the
     * others, leaving no row checked. The loop compares checkbox references, so only the clicked
     * row's box is left untouched.
     */
    private static final void selectPayMethod(PayMethodClickListener2 payMethodClickListener2, View view, JoinPoint joinPoint) {
        final CheckBox cbType = view.findViewById(R.id.checkBox);
        final Object tag = view.getTag();
        if (tag != null) {
            cbType.setChecked(true);
            payMethodClickListener2.observer.presenter.view.setPassword((String) tag);
        }
        for (int i = 0; i < payMethodClickListener2.observer.llPaytype.getChildCount(); i++) {
            final CheckBox cb = payMethodClickListener2.observer.llPaytype.getChildAt(i).findViewById(R.id.checkBox);
            if (cbType != cb) cb.setChecked(false);
        }
    }

    private static final void handleClickWithFilter(PayMethodClickListener2 payMethodClickListener2,
                                                    View view,
                                                    JoinPoint joinPoint,
                                                    ClickFilterHook clickFilterHook,
                                                    ProceedingJoinPoint proceedingJoinPoint) {
        Object tag;
        final Object[] args = proceedingJoinPoint.getArgs();
        int i = 0;
        // The tag counts only if it is an Integer; a missing view, a missing tag or a tag of
        // another type leaves the marker at 0, which keeps filtering on.
        final View argView = args.length == 0 ? null : (View) args[0];
        if (!(argView == null || (tag = argView.getTag()) == null || !(tag instanceof Integer))) {
            i = (Integer) tag;
        }
        // 标记为 -100 的视图不做重复点击过滤
        if (-100 == i) {
            try {
                selectPayMethod(payMethodClickListener2, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
        } else {
            // The time is stored before the selection runs, so a selection that throws still
            // starts a new filter window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                selectPayMethod(payMethodClickListener2, view, proceedingJoinPoint);
            } catch (Throwable e) {
                // Exceptions from the selection are printed and swallowed in both branches, so a
                // failing click never propagates out of onClick.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        final ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
        handleClickWithFilter(this, view, joinPoint, aspectOf, (ProceedingJoinPoint) joinPoint);
    }
}
