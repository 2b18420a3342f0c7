/*
 * Butter Knife debounced listener that sends each accepted click's view to
 * TransferAccountActivity.onViewClicked; the base class drops fast repeat clicks.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction5 extends DebouncingOnClickListener {
	/**
	 * This class never reads the stored binding.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction5(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}


}
