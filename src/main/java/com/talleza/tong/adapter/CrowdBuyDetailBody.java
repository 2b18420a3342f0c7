/*
 * Fills the body of a crowd-buy order detail dialog with the total, the amount and the current
 * time. It then starts a wallet-settings request, and CrowdBuyFeeCallback writes the fee into the
 * fee view when that request answers. The order_detail_cancel button opens pay-password entry
 * through DetailCancelClickListener. The callbacks in that chain read this object's total, units,
 * amount, buyType, activity and dialog to build and submit the purchase.
 */
package com.talleza.tong.adapter;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.retrofit.RequestHelper;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CrowdBuyDetailBody implements OnCreateBodyViewListener {

     final double total;
     final String totalUnit;
     final double amount;
     final String amountUnit;
     final BaseActivity activity;
     final DialogFragment dialog;
     final int buyType;

    CrowdBuyDetailBody(double total, String totalUnit, double amount, String amountUnit, BaseActivity activity, DialogFragment dialog, int buyType) {
        this.total = total;
        this.totalUnit = totalUnit;
        this.amount = amount;
        this.amountUnit = amountUnit;
        this.activity = activity;
        this.dialog = dialog;
        this.buyType = buyType;
    }

    @Override
    public void onCreateBodyView(View view) {
        TextView detailTotal = view.findViewById(R.id.crowd_buy_detailTotal);
        TextView detailCount = view.findViewById(R.id.crowd_buy_detailAmount);
        TextView detailPriceTotal = view.findViewById(R.id.crowd_buy_detailPriceTotal);
        TextView detailByTime = view.findViewById(R.id.crowd_buy_detailButTime);
        TextView detailFre = view.findViewById(R.id.crowd_buy_detailShowFree);
        // A double joined to its unit uses Java's default conversion, so a total of 100 with unit
        // "X" shows "100.0X".
        detailTotal.setText(total+totalUnit);
        detailPriceTotal.setText(total+totalUnit);
        detailCount.setText(amount+amountUnit);
        Date date = new Date();
        // The pattern uses the default locale and time zone. The time is the moment the body view
        // is built, not the moment of submission.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateInfo = format.format(date);
        detailByTime.setText(dateInfo);

        io.reactivex.Observable call = new BaseRequestPresenter().getServerApi(activity).getWalletSettings();

        // The fee view is filled later by the callback, after this method has returned and the
        // dialog is on screen.
        RequestHelper.subscribe(activity, call, new CrowdBuyFeeCallback(this, detailFre));

        // The listener on this button asks for the pay password and continues to the purchase
        // rather than only closing the dialog.
        view.findViewById(R.id.order_detail_cancel).setOnClickListener(new DetailCancelClickListener(this));
    }

}
