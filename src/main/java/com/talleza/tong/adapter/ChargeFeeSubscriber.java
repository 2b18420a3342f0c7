/*
 * Shows a charge fee in a TextView once a ChargeBean arrives. The text is the label string, then
 * the transaction fee, then the native asset name, joined with no separators.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

final class ChargeFeeSubscriber extends ApiSubscriber<ChargeBean> {

    final Activity activity;
    final TextView feeView;

    ChargeFeeSubscriber(Activity activity, TextView detailFre) {

        this.activity = activity;
        this.feeView = detailFre;
    }

    @Override
    public void onNext(ChargeBean data) {
        // A null result leaves the view as it was, including its visibility.
        if (data != null) {
            StringBuilder fee = new StringBuilder();
            fee.append(activity.getString(R.string.dialog_body_cost_charge)).append(data.getTransaction_fee()).append(data.getNative_asset());
            // The view is made visible before its text is set, so a fee row hidden in the layout
            // appears only after a non-null result.
            feeView.setVisibility(View.VISIBLE);
            feeView.setText(fee.toString());
        }

    }

    @Override
    public void onError(Throwable e) {

    }
}
