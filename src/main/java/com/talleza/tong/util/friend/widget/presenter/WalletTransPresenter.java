/*
 * Text-presenter subclass that draws messages as ChatRowTrans rows and leaves the receive hook
 * empty. It mirrors the other presenters here, differing only in which row class it creates.
 */
package com.talleza.tong.util.friend.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.chatrow.ChatRowTrans;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class WalletTransPresenter extends EaseChatTextPresenter {
	/**
	 * No super call, so nothing happens on receipt.
	 */
	@Override
	protected void handleReceiveMessage(EMMessage message) {

	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		// A new row is returned per call, bound to the message, position and adapter.
		return new ChatRowTrans(cxt, message, position, adapter);
	}
}
