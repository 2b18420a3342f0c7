/*
 * Handles the wallet-settings result for the crowd-buy detail dialog. It caches the ChargeBean in
 * the WalletHelper for the parent's activity, then writes a rounded fee line into the fee view. A
 * null result or an error leaves the view's text unchanged.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;

class CrowdBuyFeeCallback extends ApiSubscriber<ChargeBean> {

    final CrowdBuyDetailBody parent;
    final TextView feeView;

    CrowdBuyFeeCallback(CrowdBuyDetailBody crowdBuyDetailBody, TextView detailFre) {
        this.parent = crowdBuyDetailBody;
        this.feeView = detailFre;
    }

    @Override
    public void onNext(ChargeBean data) {
        if (data != null) {
            // The bean is cached first, so the cache is updated even if building the text below
            // throws.
            WalletHelper.getInstance(parent.activity).setmChargeData(data);
            // The fee string is parsed by BigDecimal, which throws NumberFormatException unless it
            // is a plain decimal.
            String feeSt = (String) FormatUtils.roundDecimal(-1,5,2,new BigDecimal(data.getTransaction_fee()));
            StringBuilder fee = new StringBuilder();
            // Unlike ChargeFeeSubscriber, this uses the fixed unit "WEC" instead of the bean's
            // native asset.
            fee.append(parent.activity.getString(R.string.frag_home_crowd_text43)).append(feeSt).append("WEC");
            feeView.setText(fee.toString());

        }

    }

    @Override
    public void onError(Throwable e) {

    }
}
