/*
 * Forwards clicks to TransferAccountActivity.onViewClicked through Butter Knife's debouncing base,
 * so only the first of a rapid burst of clicks reaches doClick.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction4 extends DebouncingOnClickListener {
	/**
	 * The binding reference is only stored, never read here.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction4(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}


}
