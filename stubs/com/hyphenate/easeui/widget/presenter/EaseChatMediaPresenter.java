/*
 * Stand-in for the EaseUI kit's presenters of image, video, voice and location rows
 * (EaseChatRowMedia); a received message is marked read once shown.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowMedia;

public class EaseChatMediaPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowMedia(cxt, message, position, adapter);
    }
}
