package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import com.a.a.a.a.c_2;

class WalletLogsTypeItemClickListener implements com.a.a.a.a.l
{
	final String[] types;
	final WalletLogsActivity activity;

	@Override
	public void onItemClick(c_2 ayHolder, View view, int position)
	{
		WalletLogsActivity.access$5800(this.activity, false);


		// Position 0 maps to tradeType 2, any other position to 1; types must hold labels in the
		// adapter's order.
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
