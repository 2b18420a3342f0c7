/*
 * Handles the confirm button of the pay-password result dialog. It sends the user either to export
 * the mnemonic or to import a wallet, then dismisses the dialog and finishes the activity. Clicks
 * pass through the same filter as the cancel button: onClick builds an AspectJ join point from the
 * static part prepared at class load. filterClick lets views tagged -100 through at once and drops
 * repeats within ClickFilterHook's interval.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.OutputCardActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.ProceedingJoinPoint;

class ResetPayPwdConfirmListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart;
    /**
     * isExport, mnemonic and payKey are fixed when showResultDialog creates the listener, and
     * together they decide the target screen.
     */
    final boolean isExport;
    final String mnemonic;
    final String payKey;
    final ResetPayPwdPresenter presenter;

    static {
        initStaticPart();
    }

    ResetPayPwdConfirmListener(ResetPayPwdPresenter presenter, boolean isExport, String mnemonic, String payKey) {
        this.presenter = presenter;
        this.isExport = isExport;
        this.mnemonic = mnemonic;
        this.payKey = payKey;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReSetPayPwdPresenterImpl.java", ResetPayPwdConfirmListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.presenter.ReSetPayPwdPresenterImpl$3", "android.view.View", "v", "", "void"), 150);
    }

    /**
     * Only export mode with a non-empty mnemonic opens OutputCardActivity, carrying the mnemonic
     * and payKey as extras. Every other case opens ImportWalletActivity. For example, a reset
     * passes false and always imports, and a change with no stored keypair passes a null mnemonic
     * and also imports.
     */
    private static void dismissAndFinish(ResetPayPwdConfirmListener listener, View view, org.aspectj.lang.JoinPoint joinPoint){
        Intent intent;
        if (listener.isExport){
            if(!TextUtils.isEmpty(listener.mnemonic)){
                intent = new Intent(listener.presenter.activity, OutputCardActivity.class);
                intent.putExtra("mnemonic", listener.mnemonic);
                intent.putExtra("payKey",listener.payKey);
            }else {
                intent = new Intent(listener.presenter.activity, ImportWalletActivity.class);
            }
        }else {
            intent = new Intent(listener.presenter.activity, ImportWalletActivity.class);
        }

        listener.presenter.activity.startActivity(intent);
        listener.presenter.dialog.dismiss();
        listener.presenter.activity.finish();
    }

    // 点击过滤: 标记为-100的View直接执行, 其余在过滤时间内的重复点击被忽略
    private static void filterClick(ResetPayPwdConfirmListener listener, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int tag = 0;
        View clickView;
        // A missing argument, or a tag that is not an Integer, leaves tag at 0, which goes through
        // the time filter.
        if (args.length == 0) {
            clickView = null;
        } else {
            clickView = (View) args[0];
        }
        if (clickView != null) {
            Object viewTag = clickView.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // A -100 tag runs the action at once, without reading or updating the shared last-click
        // time.
        if (-100 == tag) {
            try {
                dismissAndFinish(listener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // A click sooner than FILTER_TIME ms after the last accepted one, on this or any other
        // filtered view, is logged and ignored.
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
            return;
        }
        // Recording the time before the action means the click counts as accepted even if the
        // action throws; the exception is only printed.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            dismissAndFinish(listener, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
        filterClick(this, view, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
