/*
 * When the refresh layout asks for more rows, it advances the page index shared with the activity.
 * It then requests that page of wallet logs for the stored year, month, market type and asset
 * code.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class AssetsDetailLoadMoreListener implements OnLoadMoreListener {
	final AssetsDetailActivity activity;

	AssetsDetailLoadMoreListener(AssetsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(RefreshLayout layout) {
		activity.pageIndex++;
		activity.presenter.loadWalletLogs(activity.dateParts[0], activity.dateParts[1], activity.pageIndex,
				activity.pageSize, true, activity.marketType, activity.assetItem.getAsset_code());
	}
}
