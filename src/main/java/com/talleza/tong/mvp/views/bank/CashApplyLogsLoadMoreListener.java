/*
 * When the refresh layout asks for more rows, advances the activity's page counter and requests
 * that page of cash-apply logs.
 */
package com.talleza.tong.mvp.views.bank;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CashApplyLogsLoadMoreListener implements OnLoadMoreListener {

    final CashApplyLogsActivity activity;

    CashApplyLogsLoadMoreListener(CashApplyLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request so that requestCashApplyLogs asks for the next
        // page, for example page 2 after page 1.
        activity.page += 1;
        activity.requestCashApplyLogs();
    }
}
