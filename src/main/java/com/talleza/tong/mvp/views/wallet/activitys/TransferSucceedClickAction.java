/*
 * Sends every click that passes ButterKnife's debouncing base class on to
 * TransferSucceedActivity.onViewClicked, handing over the clicked view so the activity decides the
 * action.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferSucceedClickAction
		extends DebouncingOnClickListener
{


	TransferSucceedClickAction(TransferSucceedActivity_ViewBinding binding, TransferSucceedActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.onViewClicked(view);

	}

	final TransferSucceedActivity_ViewBinding binding;
	final TransferSucceedActivity activity;
}
