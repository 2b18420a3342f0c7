package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.utilslibrary.business.AppManager;

class KycClickListener implements View.OnClickListener {
    final BankManagerActivity activity;

    KycClickListener(BankManagerActivity activity) {
        this.activity = activity;
    }

    private void startKycActivity(View v) {
        // KycActivity is started first, and AppManager's finishCurrentActivity is called only after the
        // start request.
        Intent intent = new Intent(activity, KycActivity.class);
        activity.startActivity(intent);
        AppManager.getInstance().finishCurrentActivity();
    }

    // 重复点击由ClickFilterHook切面在onClick执行时过滤
    @Override
    public void onClick(View v) {
        startKycActivity(v);
    }
}
