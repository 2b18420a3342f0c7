/*
 * Pull-down handler for VerificationUseActivity that asks the activity's presenter for the order's
 * codes again.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class VerificationUseRefreshListener implements OnRefreshListener {

    final VerificationUseActivity activity;

    VerificationUseRefreshListener(VerificationUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is skipped when the activity has no order; the result comes back through
        // showResult.
        if (activity.orderInfo != null) {
            activity.presenter.loadOrderCode(activity.orderInfo.getOrder_id());
        }
    }
}
