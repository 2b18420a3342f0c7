/*
 * Reacts to the chat input menu switching modes: only a switch to voice input asks for
 * RECORD_AUDIO through AndPermission, with MicPermissionGrantedAction and
 * MicPermissionDeniedAction handling the two outcomes; a switch back to text does nothing here.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.Manifest;

import com.hyphenate.easeui.widget.EaseChatInputMenu;

class InputModeChangeListener implements EaseChatInputMenu.ChatInputModelChangeListener {

    final ChatActivity activity;

    InputModeChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleInputModle(boolean isVoiceInput) {
        //语音输入
        if (isVoiceInput) {
            com.yanzhenjie.permission.AndPermission.with(activity).onGranted(new MicPermissionGrantedAction(this)).onDenied(new MicPermissionDeniedAction(this)).permission(Manifest.permission.RECORD_AUDIO).start();
        }
    }
}
