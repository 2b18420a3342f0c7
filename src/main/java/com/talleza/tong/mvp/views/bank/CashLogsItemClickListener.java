package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.view.View;

import com.a.a.a.a.c_2;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;

/**
 * Opens the detail screen for the tapped withdrawal record.
 */
class CashLogsItemClickListener implements com.a.a.a.a.l {

    final CashLogsRequestCallback callback;

    CashLogsItemClickListener(CashLogsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(c_2 adapter, View v, int position) {
        CashLogsItemBean cashLogsItemBean = (CashLogsItemBean) adapter.b(position);
        Intent mIntent = new Intent(callback.activity, CashLogsDetailActivity.class);
        // The extra key "withdrawalSubmitBean" must match the key CashLogsDetailActivity reads.
        mIntent.putExtra("withdrawalSubmitBean", cashLogsItemBean);
        callback.activity.startActivity(mIntent);
    }
}
