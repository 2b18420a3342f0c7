/*
 * Relays clicks from views bound on the wallet activation screen, once ButterKnife's debouncing
 * base class accepts them, to WalletActivateActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletActivateClickAction
extends DebouncingOnClickListener
{



	WalletActivateClickAction(WalletActivateActivity_ViewBinding binding, WalletActivateActivity activity)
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
