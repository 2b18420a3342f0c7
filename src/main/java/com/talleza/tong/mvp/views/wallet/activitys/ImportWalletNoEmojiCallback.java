/*
 * Reacts to the emoji check on ImportWalletActivity input: when an emoji was found, it shows the
 * no-emoji toast; otherwise nothing happens.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class ImportWalletNoEmojiCallback implements EmojiCheckListener {
    final ImportWalletActivity activity;

    ImportWalletNoEmojiCallback(ImportWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onEmojiChecked(boolean hasEmoji) {
        if (hasEmoji) {
            activity.showToast(activity.getString(R.string.base_text_noemoji));
        }
    }
}
