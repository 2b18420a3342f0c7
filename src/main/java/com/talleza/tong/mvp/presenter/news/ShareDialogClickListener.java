/*
 * Handles a tap on one share button: it runs the matching share action through the presenter, then
 * dismisses the presenter's current dialog.
 */
package com.talleza.tong.mvp.presenter.news;

import android.view.View;

import com.talleza.utilslibrary.mvp.view.ListDataView;

class ShareDialogClickListener implements View.OnClickListener {

	final ShareDialogBodyListener listener;
	/**
	 * The index of the tapped item; onShareWayClicked uses it to choose the share path.
	 */
	final int position;

	ShareDialogClickListener(ShareDialogBodyListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ListDataView view = (ListDataView) listener.activity;
		// 回调用
		listener.presenter.onShareWayClicked(position, listener.news);
		// The dismiss runs after the share action starts; it uses the dialog field that
		// showShareDialog2 set.
		listener.presenter.dialog.dismiss();
	}
}
