/*
 * Runs the payment for an order's pay string through PayTask.payV2. It then posts the result map
 * to the activity's handler as message 1, where WalletActivatePayHandler turns it into a success
 * screen or a failure toast.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.walletlib.mvp.model.OrderBean;

import java.util.Map;

class WalletActivatePayRunnable implements Runnable {

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 returns only when the payment flow ends, so the result is handed back through the
        // handler rather than acted on here.
        Map<String, String> result = alipay.payV2(order.getPay_str(), true);
        LogUtil.debug("alipay",result.toString());
        Message msg = new Message();
        // 1 is the only what value the handler acts on.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }

    final WalletActivateActivity activity;
    final OrderBean order;

    WalletActivatePayRunnable(WalletActivateActivity activity, OrderBean order) {
        this.activity = activity;
        this.order = order;
    }
}
