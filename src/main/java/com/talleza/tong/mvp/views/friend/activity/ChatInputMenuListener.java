/*
 * Connects the chat input menu to the chat screen: typed text and big emoji go to the message
 * presenter, typing events are ignored, and press-to-speak touches drive the voice recorder, whose
 * finished recording comes back through VoiceRecordCallback.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

class ChatInputMenuListener implements EaseChatInputMenu.ChatInputMenuListener {

    final ChatActivity activity;

    ChatInputMenuListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMessage(String s) {
        activity.messagePresenter.sendTextMessage(s);
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {
        // The emoji's name and identity code are what get sent, not the emoji object itself.
        activity.messagePresenter.sendExpressionMessage(emojicon.getName(),emojicon.getIdentityCode());
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        try {
            // A new callback is built for each touch event; any exception makes this return false,
            // so the touch is reported as not handled.
            return activity.voiceRecorderView.onPressToSpeakBtnTouch(v, event,
                    new VoiceRecordCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
