/*
 * Applies an asset chosen from the bill filter list. It closes the picker, stores and shows the
 * asset's code, and reloads bill logs from page 1 with the other filters unchanged.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;

import java.util.List;

class WalletLogsTrustItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
{
	final List list;
	final WalletLogsActivity activity;

	@Override
	public void onItemClick(BaseQuickAdapter ayHolder, View view, int position)
	{
		this.activity.toggleBillPicker(false);


		// list must match the adapter's rows so that position picks the tapped AssetTrustBean.
		AssetTrustBean mAssetTrustBean=(AssetTrustBean)list.get(position);
		this.activity.assetCode = mAssetTrustBean.getCode();
		this.activity.tvBillCode.setText(this.activity.assetCode);

		// Paging restarts at 1 because the asset filter changed.
		this.activity.pageIndex = 1;
		this.activity.presenter.loadBillLogs(this.activity.walletLogsList, this.activity.dateParts[0], this.activity.dateParts[1], this.activity.pageIndex, this.activity.pageSize, true, this.activity.tradesType,this.activity.assetCode,this.activity.tradeType);

	}

	WalletLogsTrustItemClickListener(WalletLogsActivity activity, List list)
	{
		super();
		this.activity = activity;
		this.list = list;
	}
}
