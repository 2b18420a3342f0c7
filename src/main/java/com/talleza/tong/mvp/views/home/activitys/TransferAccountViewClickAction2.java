/*
 * Butter Knife click listener passing the clicked view to TransferAccountActivity.onViewClicked;
 * DebouncingOnClickListener drops quick repeat clicks before doClick.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction2 extends DebouncingOnClickListener {
	/**
	 * Only held here; doClick uses the activity alone.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction2(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}

}
