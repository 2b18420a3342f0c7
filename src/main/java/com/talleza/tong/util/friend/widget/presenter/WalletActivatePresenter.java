/*
 * Presenter extending the text presenter that shows messages through ChatRowActivate rows and
 * skips any work when a message arrives. Only the row type sets it apart from the sibling
 * presenters.
 */
package com.talleza.tong.util.friend.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.chatrow.ChatRowActivate;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class WalletActivatePresenter extends EaseChatTextPresenter {

	/**
	 * Empty and without super, so the base receive behaviour never runs for these rows.
	 */
	@Override
	protected void handleReceiveMessage(EMMessage message) {

	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		// Builds a new activation row for each call from the message, position and adapter.
		return new ChatRowActivate(cxt, message, position, adapter);
	}
}
