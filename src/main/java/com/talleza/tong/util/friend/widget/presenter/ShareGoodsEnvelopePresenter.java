/*
 * Presenter built on the text presenter that renders each message as a ShareGoodsEnvelope row and
 * ignores incoming messages. It differs from its sibling presenters only in the row class it
 * creates.
 */
package com.talleza.tong.util.friend.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.chatrow.ShareGoodsEnvelope;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

public class ShareGoodsEnvelopePresenter extends EaseChatTextPresenter {


	/**
	 * Deliberately empty with no super call, so receiving a message does nothing here.
	 */
	@Override
	protected void handleReceiveMessage(EMMessage message) {

	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

		// A new row is created for every call with the given message, position and adapter.
		return new ShareGoodsEnvelope(cxt, message, position, adapter);
	}
}
