/*
 * Clickable text span that opens AgreementActivity, with a time check on a timestamp field stored
 * in the activity so that rapid repeat taps open it only once.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class ReSetLoginPwdAgreementSpan extends ClickableSpan {

    final ReSetLoginPwdActivity activity;

    ReSetLoginPwdAgreementSpan(ReSetLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        long timestamp = System.currentTimeMillis();
        // ignore clicks within 200 ms of the previous one
        if(timestamp - this.activity.timestamp > 200L) {
            Intent intent = new Intent(this.activity, AgreementActivity.class);
            // AgreementActivity receives "useragent" under the extra key "goAgreementUrl".
            intent.putExtra("goAgreementUrl", "useragent");
            this.activity.startActivity(intent);
            // The stamp moves only when the screen actually opens, so ignored taps do not extend
            // the window: after an open at 1000, a tap at 1150 is dropped and one at 1250 opens
            // (250 > 200).
            this.activity.timestamp = timestamp;
        }
    }
}
