/*
 * Second debounced relay for the wallet activation screen. It forwards the clicked view unchanged
 * to WalletActivateActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletActivateClickAction2
		extends DebouncingOnClickListener
{

	WalletActivateClickAction2(WalletActivateActivity_ViewBinding binding, WalletActivateActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.onViewClicked(view);

	}

	final WalletActivateActivity_ViewBinding binding;
	final WalletActivateActivity activity;
}
