package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * When the layout asks for more items at the end of the red-envelope records list,
 * RedEnveRecordsActivity's presenter fetches the next page through nextPage.
 */
class RedEnvelopeLoadMoreListener implements OnLoadMoreListener {

    final RedEnveRecordsActivity activity;

    RedEnvelopeLoadMoreListener(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        activity.presenter.nextPage();
    }
}
