/*
 * Butter Knife click listener that forwards the clicked view to
 * TransferAccountActivity.onViewClicked; the base class filters rapid repeat clicks before doClick
 * is reached.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction1 extends DebouncingOnClickListener {
	/**
	 * The binding is stored but not read by this class.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction1(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}


}
