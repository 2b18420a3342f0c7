/*
 * Handles a date picked in the custom picker. When the year or month differs from the activity's
 * current one, it reloads the wallet logs from the first page.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.talleza.tong.util.timepicker.CustomDatePicker;

class AssetsDetailDateResultHandler implements CustomDatePicker.ResultHandler {
	final AssetsDetailActivity activity;

	AssetsDetailDateResultHandler(AssetsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(String time) {
		// Only the text before the first space is kept and split on '-'. Parts 0 and 1 are
		// compared, so a change of day alone triggers no reload.
		time = time.split(" ")[0];
		String[] timeParts = time.split("-");
		if (!activity.dateParts[1].equals(timeParts[1]) || !activity.dateParts[0].equals(timeParts[0])) {
			activity.dateParts = timeParts;
			// Load-more is turned off and paging restarts at page 1 for the new
			// month.
			activity.refreshLayout.setVisibility(View.VISIBLE);
			activity.refreshLayout.setEnableLoadMore(false);
			activity.pageIndex = 1;
			// The request passes false in the fifth argument, whereas the load-more listener
			// passes true.
			activity.presenter.loadWalletLogs(activity.dateParts[0], activity.dateParts[1], activity.pageIndex,
					activity.pageSize, false, activity.marketType, activity.assetItem.getAsset_code());
		}

	}
}
