/*
 * Receives the payment result that WalletActivatePayRunnable posts as message 1, on the looper of
 * the thread that created this handler. A status of "9000" opens ActivateResultActivity with the
 * fee text and transfer time, then closes the current activity. Any other status shows the
 * pay-failed toast.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.wxapi.PayResult;
import com.talleza.utilslibrary.business.AppManager;

import java.util.Map;

class WalletActivatePayHandler extends Handler {

    @Override
    public void handleMessage(final Message msg) {

        // Messages with any other what value are ignored.
        if (msg.what == 1) {
            // msg.obj must be the Map returned by PayTask.payV2; PayResult reads the status from
            // it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                Intent intent = new Intent(activity,ActivateResultActivity.class);
                // The result screen receives type 1 and the fee string as tvActiveFee shows it at
                // this moment.
                intent.putExtra("goTransferSucceedActivityType", 1);

                intent.putExtra("goTransferSucceedActivitySum", activity.tvActiveFee.getText().toString());

                intent.putExtra("goTransferSucceedActivityTime", activity.transferTime);

                activity.startActivity(intent);

                // The new activity is started first, then AppManager finishes whichever activity
                // it tracks as current.
                AppManager.getInstance().finishCurrentActivity();
            } else {
                //支付失败
                activity.showToast(activity.getString(R.string.act_wxpay_payfailed));
            }
        }
    }

    final WalletActivateActivity activity;

    WalletActivatePayHandler(WalletActivateActivity activity) {
        this.activity = activity;
    }


}
