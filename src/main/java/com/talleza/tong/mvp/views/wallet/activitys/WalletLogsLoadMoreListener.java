/*
 * Loads the next page of wallet logs when the refresh layout asks for more. pageIndex is advanced
 * first, then friend records, the bill type or any other trade type is fetched with the current
 * filters.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class WalletLogsLoadMoreListener implements OnLoadMoreListener {

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incrementing before the request means the presenter gets the next page; for example,
        // pageIndex 1 becomes 2.
        activity.pageIndex++;
        if("friend_record".equals(activity.tradesType)){
            // The friend id is read again from the launching intent on each load.
            String friendId =   activity.getIntent().getStringExtra("friend_id");
            activity.presenter.loadFriendLogs(activity.walletLogsList,activity.pageIndex,activity.pageSize,friendId);
        }else {
            if ("bill".equals(activity.tradesType)) {
                // "bill" passes false as the sixth argument with a literal type, while other types
                // pass true with tradesType.
                activity.presenter.loadBillLogs(activity.walletLogsList, activity.dateParts[0], activity.dateParts[1], activity.pageIndex, activity.pageSize, false, "bill",activity.assetCode,activity.tradeType);
            } else {
                activity.presenter.loadBillLogs(activity.walletLogsList, activity.dateParts[0], activity.dateParts[1], activity.pageIndex, activity.pageSize, true, activity.tradesType,activity.assetCode,activity.tradeType);
            }
        }
    }

    final WalletLogsActivity activity;

    WalletLogsLoadMoreListener(WalletLogsActivity activity) {
        this.activity = activity;
    }
}
