/*
 * Receives the resend dialog's answer for one message. Cancelling does nothing; confirming resets
 * the message status to CREATE and passes the same message object to the presenter's sendMessage2.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;

class ResendConfirmCallback implements EaseAlertDialog.AlertDialogUser {
    final MessageItemClickListener outer;
    final EMMessage message;

    ResendConfirmCallback(MessageItemClickListener outer, EMMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        if (!confirmed) {
            return;
        }
        message.setStatus(EMMessage.Status.CREATE);
        outer.activity.messagePresenter.sendMessage2(message);
    }

}
