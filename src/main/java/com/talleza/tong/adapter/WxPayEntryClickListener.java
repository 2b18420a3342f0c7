/*
 * On click, opens WXPayEntryActivity from the given activity.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

// Repeated clicks are filtered by ClickFilterHook.
final class WxPayEntryClickListener implements View.OnClickListener {

    final RxAppCompatActivity activity;

    WxPayEntryClickListener(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit intent carries no extras, so the started activity gets no payment details
        // through it.
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        activity.startActivity(intent);
    }
}
