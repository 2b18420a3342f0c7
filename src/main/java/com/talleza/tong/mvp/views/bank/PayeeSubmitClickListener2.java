/*
 * Closes the current activity through AppManager when its view is clicked. The PayeeActivity
 * reference is stored but not used by the click.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import com.talleza.utilslibrary.business.AppManager;

class PayeeSubmitClickListener2 implements View.OnClickListener {
    final PayeeActivity activity;

    PayeeSubmitClickListener2(PayeeActivity payeeActivity) {
        this.activity = payeeActivity;
    }

    private void handleClick(View v) {
        // A click only calls AppManager's finishCurrentActivity; nothing is submitted here.
        AppManager.getInstance().finishCurrentActivity();
    }

    // 重复点击由ClickFilterHook切面在onClick执行时过滤
    @Override
    public void onClick(View v) {
        // The view is handed on, but handleClick does not read it.
        handleClick(v);
    }
}
