/*
 * A second debounced click relay for the transfer-success screen; like the first, it hands the
 * clicked view to TransferSucceedActivity.onViewClicked.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferSucceedClickAction2
		extends DebouncingOnClickListener
{

	TransferSucceedClickAction2(TransferSucceedActivity_ViewBinding binding, TransferSucceedActivity activity)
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
