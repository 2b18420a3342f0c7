/*
 * Circle dialog text configurer for the KYC screen that aligns dialog text to the start edge,
 * which is the left in left-to-right layouts.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.Gravity;

import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

class KycTextConfig implements ConfigText{

    final KycActivity activity;

    KycTextConfig(KycActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfig(TextParams params) {
        params.gravity = Gravity.START;
    }
}
