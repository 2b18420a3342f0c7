/*
 * Reacts to an emoji check result on the bank binding screen: it shows the activity's no-emoji
 * toast when emoji were found and does nothing otherwise.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class BankBindEmojiListener implements EmojiCheckListener {
    final BankBindActivity activity;

    BankBindEmojiListener(BankBindActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onEmojiChecked(boolean containsEmoji) {
        if (containsEmoji) activity.showToast(activity.getString(R.string.base_text_noemoji));
    }
}
