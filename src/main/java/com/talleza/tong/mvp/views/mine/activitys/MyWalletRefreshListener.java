/*
 * Pull-to-refresh on the wallet screen asks walletHelper to query all user assets. The spinner
 * stays until finishRefresh is called, as MyWalletListener does on each outcome.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MyWalletRefreshListener implements OnRefreshListener {

    final MyWalletActivity activity;

    MyWalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.walletHelper.queryAllUserAssets();
    }
}
