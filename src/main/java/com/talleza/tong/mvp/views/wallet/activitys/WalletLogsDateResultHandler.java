/*
 * Reacts to a date picked in the wallet log picker. When the year or month differs from the
 * current one, it stores the new date parts, relabels the picker, shows the list again and reloads
 * page 1. The reload fetches either friend logs or the chosen month's bill logs.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.util.timepicker.CustomDatePicker;

class WalletLogsDateResultHandler implements CustomDatePicker.ResultHandler {

    @Override
    public void handle(String time) { // 回调接口，获得选中的时间
        // Only the part before the first space is used, split on '-'. A value shaped like Y-M-D
        // followed by a time yields [Y, M, D].
        String[] dateArr = time.split(" ")[0].split("-");
        // Only year and month are compared, so picking another day in the same month does nothing.
        if(!activity.dateParts[1].equals(dateArr[1]) || !activity.dateParts[0].equals(dateArr[0])){//非同一个时间才刷新
            activity.dateParts = dateArr;
            // When the picked year-month equals monthKey, the to_month string is shown; otherwise
            // the picker shows the raw year-month text.
            if(activity.monthKey.equals(activity.dateParts[0] + "-" + activity.dateParts[1])){

                activity.walletLogsTimePicker.setText(activity.getString(R.string.to_month));
            }else{
                activity.walletLogsTimePicker.setText(activity.dateParts[0] + "-" +activity.dateParts[1]);
            }
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.mEmptyView.setVisibility(View.GONE);
            activity.pageIndex = 1;
            // Friend records ignore the picked date; only the friend id from the launching intent
            // goes to the presenter.
            if("friend_record".equals(activity.tradesType)){
                String friendId =   activity.getIntent().getStringExtra("friend_id");
                activity.presenter.loadFriendLogs(activity.walletLogsList,activity.pageIndex,activity.pageSize,friendId);
            }else {
                activity.presenter.loadBillLogs(activity.walletLogsList, activity.dateParts[0], activity.dateParts[1], activity.pageIndex, activity.pageSize, false, activity.tradesType,activity.assetCode,activity.tradeType);
            }

        }
    }

    final WalletLogsActivity activity;

    WalletLogsDateResultHandler(WalletLogsActivity activity) {
        this.activity = activity;
    }
}
