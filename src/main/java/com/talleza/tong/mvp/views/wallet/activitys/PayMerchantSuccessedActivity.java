/*
 * Shows the result of a merchant payment from intent extras: the merchant name, the paid code and
 * amount, and the payment time. A separate listener object built from this activity handles the
 * done button.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.util.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 扫商户二维码支付成功后，界面
 */

public class PayMerchantSuccessedActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pay_merchant_success);
    }

    @Override
    protected void initViewsAndListener() {

        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(false).fitsSystemWindows(true).init();

        String merchantName = getIntent().getStringExtra("merchant_name");
        String payCode = getIntent().getStringExtra("pay_code");
        String payAmount = getIntent().getStringExtra("pay_amount");
        TextView amountView = findViewById(R.id.tv_pay_amount_code);
        TextView merchantNameView = findViewById(R.id.tv_merchant_name);
        TextView payTimeView = findViewById(R.id.tv_rec_time);
        View btnDone = findViewById(R.id.tv_done);

        // The done button's behaviour lives entirely in that listener; this screen sets no other
        // click handler.
        btnDone.setOnClickListener(new PayMerchantSuccessedClickListener(this));

        // The text shows the pay code, a colon, then pay_amount as the order lists it (an order
        // of two assets: "TONG,USDT:3,2.5").
        amountView.setText(String.format("%s:%s", payCode,
                payAmount));

        String payTime = getIntent().getStringExtra("pay_time");
        // A present pay_time goes through FormatUtils.formatTime, while a missing one falls back
        // to the current time in the default locale's short date and time pattern.
        if (payTime != null) {
            payTimeView.setText(FormatUtils.formatTime(payTime));
        }else {
            payTimeView.setText(new SimpleDateFormat().format(new Date()));
        }
        merchantNameView.setText(merchantName);
    }

    @Override
    protected void onSubAfterInitContentView() {

    }

    @Override
    protected void onSubCreatePrepare() {

    }
}
