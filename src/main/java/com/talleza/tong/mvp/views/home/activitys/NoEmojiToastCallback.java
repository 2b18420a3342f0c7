/*
 * Shows the "no emoji" string as a toast on the transfer screen whenever the emoji check reports
 * that the input contains emoji.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class NoEmojiToastCallback implements EmojiCheckListener {

    final TransferAccountActivity activity;

    NoEmojiToastCallback(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void onEmojiChecked(boolean containsEmoj) {
        if (containsEmoj) {
            activity.showToast(activity.getString(R.string.base_text_noemoji));
        }
    }
}
