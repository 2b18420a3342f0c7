/*
 * Receives a finished voice recording from the recorder view and sends its file path and length as
 * a voice message through the chat presenter, reached via the input-menu listener that created it.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

class VoiceRecordCallback implements
        EaseVoiceRecorderView.EaseVoiceRecorderCallback {
    final ChatInputMenuListener parent;

    VoiceRecordCallback(ChatInputMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        parent.activity.messagePresenter.sendVoiceMessage(voiceFilePath, voiceTimeLength);
    }
}
