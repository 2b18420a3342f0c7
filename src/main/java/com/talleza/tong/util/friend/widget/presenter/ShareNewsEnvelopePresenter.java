/*
 * Text-presenter subclass whose rows are ShareNewsChatRow views and whose receive hook does
 * nothing. It is otherwise identical to the other presenters in this package.
 */
package com.talleza.tong.util.friend.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.chatrow.ShareNewsChatRow;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class ShareNewsEnvelopePresenter extends EaseChatTextPresenter {

	/**
	 * The empty override replaces, and does not call, the inherited receive handling.
	 */
	@Override
	protected void handleReceiveMessage(EMMessage message) {

	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		// Returns a fresh row tied to this message, its position and the adapter.
		return new ShareNewsChatRow(cxt, message, position, adapter);
	}
}
