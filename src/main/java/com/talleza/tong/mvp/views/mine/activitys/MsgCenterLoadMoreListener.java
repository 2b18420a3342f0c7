/*
 * Handles load-more in the message center by advancing the activity's shared page counter and then
 * loading the next page for the current entry type.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MsgCenterLoadMoreListener implements OnLoadMoreListener {

    final MsgCenterActivity activity;

    MsgCenterLoadMoreListener(MsgCenterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before loading, for example from 1 to 2. Any entryType other than 1
        // or 2 still bumps the page but loads nothing.
        activity.currentPage++;
        switch (activity.entryType) {
            case 1:
                activity.loadMessages();
                break;
            case 2:
                activity.loadVersionLogs();
                break;
        }
    }
}
