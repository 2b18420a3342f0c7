/*
 * Pull-to-refresh for the message center. It clears the shared list, resets currentPage to 1 and
 * reloads messages, and it calls loadMessages whatever the entry type is.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MsgCenterRefreshListener implements OnRefreshListener {

    final MsgCenterActivity activity;

    MsgCenterRefreshListener(MsgCenterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.messageList.clear();
        activity.currentPage=1;
        activity.loadMessages();
    }
}
