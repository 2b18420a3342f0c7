/*
 * Opens CashLogsDetailActivity for a tapped withdrawal-log row. It reaches the host activity
 * through the CashLogsRequestCallback that installed it.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;

class CashLogsItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final CashLogsRequestCallback callback;

    CashLogsItemClickListener(CashLogsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The adapter is filled from activity.logs, which CashLogsRequestCallback fills with
        // CashLogsItemBean rows, so this cast matches what was loaded.
        CashLogsItemBean cashLogsItemBean = (CashLogsItemBean) adapter.getItem(position);
        Intent mIntent = new Intent(callback.activity, CashLogsDetailActivity.class);
        // The whole bean travels under this key, so putExtra requires it to be Serializable or
        // Parcelable.
        mIntent.putExtra("withdrawalSubmitBean", cashLogsItemBean);
        callback.activity.startActivity(mIntent);
    }
}
