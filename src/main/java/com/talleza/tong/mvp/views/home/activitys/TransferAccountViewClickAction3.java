/*
 * Debounced Butter Knife listener whose doClick hands the view to
 * TransferAccountActivity.onViewClicked; repeat clicks in quick succession are filtered by the
 * base class.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAccountViewClickAction3 extends DebouncingOnClickListener {
	/**
	 * Kept for the binding's use; not read in this class.
	 */
	final TransferAccountActivity_ViewBinding binding;
	final TransferAccountActivity activity;

	TransferAccountViewClickAction3(TransferAccountActivity_ViewBinding binding, TransferAccountActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}


}
