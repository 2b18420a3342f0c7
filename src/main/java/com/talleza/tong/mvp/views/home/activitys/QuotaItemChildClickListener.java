/*
 * Opens the edit dialog when the modify view inside a quota row is clicked. It passes that row's
 * QuotaBean from activity.quotaList along with its adapter position. Clicks on any other child
 * view are ignored.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;

/** Item child click on tv_modify -> showModifyDialog */
class QuotaItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final QuotaSettingActivity activity;

    QuotaItemChildClickListener(QuotaSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_modify) {
            // The position indexes quotaList directly, so the list must follow the adapter's
            // order. An out-of-range position throws IndexOutOfBoundsException.
            QuotaBean bean = activity.quotaList.get(position);
            activity.showModifyDialog(bean, position);
        }
    }
}
