/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to
 * AccountTransActivity.onViewClicked with the clicked view, so the activity handles its bound
 * views in one method.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountTransClickAction
extends DebouncingOnClickListener
{



	AccountTransClickAction(AccountTransActivity_ViewBinding binding, AccountTransActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.onViewClicked(view);

	}

	final AccountTransActivity_ViewBinding binding;
	final AccountTransActivity activity;
}
