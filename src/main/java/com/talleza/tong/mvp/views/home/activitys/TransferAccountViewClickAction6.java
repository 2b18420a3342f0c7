/*
 * Debouncing Butter Knife listener routing the clicked view to
 * TransferAccountActivity.onViewClicked; quick repeat clicks are dropped before doClick runs.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction6 extends DebouncingOnClickListener {
	/**
	 * Stored only; doClick does not use it.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction6(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}

}
