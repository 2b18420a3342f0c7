package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh calls switchTab with the activity's current received flag and year, both read at
 * refresh time. The reload therefore follows whichever side the dialog last chose.
 */
class RedEnvelopeRefreshListener implements OnRefreshListener {

    final RedEnveRecordsActivity activity;

    RedEnvelopeRefreshListener(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.presenter.switchTab(activity.received, activity.year);
    }
}
