/*
 * Applies a trade type chosen from the bill filter list. It closes the picker, shows the chosen
 * label, and reloads bill logs from page 1 with the new tradeType.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WalletLogsTypeItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
{
	final String[] types;
	final WalletLogsActivity activity;

	@Override
	public void onItemClick(BaseQuickAdapter ayHolder, View view, int position)
	{
		this.activity.toggleBillPicker(false);


		// Position 0 maps to tradeType 2 and every other position to 1; for example, position 2
		// also gives 1. types must line up with the adapter rows.
		this.activity.tradeType=position==0?2:1;
		this.activity.tvBillType.setText(this.types[position]);

		this.activity.pageIndex = 1;
		this.activity.presenter.loadBillLogs(this.activity.walletLogsList, this.activity.dateParts[0], this.activity.dateParts[1], this.activity.pageIndex, this.activity.pageSize, true, this.activity.tradesType,this.activity.assetCode,this.activity.tradeType);

	}

	WalletLogsTypeItemClickListener(WalletLogsActivity activity, String[] types)
	{
		super();

		this.activity = activity;
		this.types = types;
	}
}
