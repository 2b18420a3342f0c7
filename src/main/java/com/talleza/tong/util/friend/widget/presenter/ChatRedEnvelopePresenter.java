/*
 * Chat presenter that reuses the text presenter's base behaviour, draws each message as a
 * ChatRowRedEnvelope row and takes no action when a message is received.
 */
package com.talleza.tong.util.friend.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.chatrow.ChatRowRedEnvelope;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class ChatRedEnvelopePresenter extends EaseChatTextPresenter {

	/**
	 * The body is empty and does not call super, so the base class's receive handling is skipped.
	 */
	@Override
	protected void handleReceiveMessage(EMMessage message) {

	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		// Each call builds a new row bound to this message, its list position and the adapter.
		return new ChatRowRedEnvelope(cxt, message, position, adapter);
	}
}
