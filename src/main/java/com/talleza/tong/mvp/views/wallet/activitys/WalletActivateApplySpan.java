/*
 * Clickable text span on the wallet activation screen that opens ApplyActivateActivaty with
 * startActivityForResult. The result comes back to the activation activity under request code 18.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class WalletActivateApplySpan extends ClickableSpan {

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ApplyActivateActivaty.class);
        activity.startActivityForResult(intent, 18);
    }

    final WalletActivateActivity activity;

    WalletActivateApplySpan(WalletActivateActivity activity) {
        this.activity = activity;
    }
}
