/*
 * Handles the wallet log filter dialog's buttons, with ClickFilterHook's around advice inlined.
 * onClick wraps the view in an AspectJ join point built from the static part set at class load and
 * passes it to aroundClick. aroundClick drops clicks inside the hook's FILTER_TIME window and
 * otherwise calls handleClick. handleClick always dismisses the dialog. For the two direction
 * buttons it then sets tradesType and reloads bill logs with the current date, page and filters;
 * the cancel button only dismisses.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WalletLogsDialogClickListener
        implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        aroundClick(this, v, clickJoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
    }

    private static final void handleClick(WalletLogsDialogClickListener activityClickListener, View v, JoinPoint joinPoint) {
        // Dismissing comes before the switch, so cancel or any unmatched id still closes the
        // dialog.
        activityClickListener.listener.activity.filterDialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_to_market:
                activityClickListener.listener.activity.tradesType = "wallet-to-market";
                // The current pageIndex, date parts, asset code and trade type are passed as they
                // stand. Only tradesType changes, and false is the sixth argument.
                activityClickListener.listener.activity.presenter.loadBillLogs(activityClickListener.listener.activity.walletLogsList, activityClickListener.listener.activity.dateParts[0], activityClickListener.listener.activity.dateParts[1], activityClickListener.listener.activity.pageIndex, activityClickListener.listener.activity.pageSize, false, activityClickListener.listener.activity.tradesType,activityClickListener.listener.activity.assetCode,activityClickListener.listener.activity.tradeType);
                break;
            case R.id.tv_to_wallet:
                activityClickListener.listener.activity.tradesType = "market-to-wallet";
                // Same reload as above, differing only in the direction string stored in
                // tradesType.
                activityClickListener.listener.activity.presenter.loadBillLogs(activityClickListener.listener.activity.walletLogsList, activityClickListener.listener.activity.dateParts[0], activityClickListener.listener.activity.dateParts[1], activityClickListener.listener.activity.pageIndex, activityClickListener.listener.activity.pageSize, false, activityClickListener.listener.activity.tradesType,activityClickListener.listener.activity.assetCode,activityClickListener.listener.activity.tradeType);
                break;
            default:
                break;
        }
    }

    final WalletLogsDialogBodyListener listener;

    private static void ajc$preClinit() {
        Factory factory = new Factory("WalletLogsActivity.java", WalletLogsDialogClickListener.class);
        // The static part names onClick and its declaring type. makeJP combines it with this
        // listener and the clicked view on each click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity$7$1", "android.view.View", "v", "", "void"), 452);
    }

    WalletLogsDialogClickListener(final WalletLogsDialogBodyListener listener) {
        super();
        this.listener = listener;
    }

    private static final void aroundClick(WalletLogsDialogClickListener clickListener, View view, JoinPoint joinPoint, ClickFilterHook ajc$this, ProceedingJoinPoint proceedingJoinPoint) {
        View v = null;
        Object[] args = proceedingJoinPoint.getArgs();
        if (args.length != 0)
            v = (View) args[0];
        // -500 is the value when no Integer tag is present; only a tag equal to -100 skips the
        // time window.
        int viewId = -500;
        if (v != null) {
            final Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                viewId = (int) tag;
            }
        }
        if (-100 == viewId) {
            try {
                handleClick(clickListener, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            long now = System.currentTimeMillis();
            // A click within FILTER_TIME ms of the last accepted click is only logged. For
            // example, with FILTER_TIME at 500 and the last click at 3000, a click at 3200 is
            // filtered and one at 3600 runs.
            if (now - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Class name = proceedingJoinPoint.getTarget().getClass();
                Log.e("ClickFilterHook", new StringBuilder().append("重复点击,已过滤").append(String.valueOf(name)).toString());
            } else {
                // The shared last-click time is updated before handling, so this dialog's click
                // also holds off the other filtered listeners for the window.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(now);
                try {
                    handleClick(clickListener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set once by the static initializer; onClick needs it to be non-null.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        ajc$preClinit();
    }
}
