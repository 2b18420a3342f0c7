/*
 * On pull to refresh, sends the activity's current transType to the presenter through
 * setRecordType; there is no separate reload call here.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ExternalHistoryRefreshListener implements OnRefreshListener {
    final ExternalHistoryActivity activity;

    ExternalHistoryRefreshListener(ExternalHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.presenter.setRecordType(activity.transType);
    }
}
