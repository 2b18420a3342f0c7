/*
 * Reacts to an emoji check on UserCenterActivity input by showing the base_text_noemoji toast when
 * an emoji was found; no emoji means no action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class UserCenterNoEmojiCallback implements EmojiCheckListener {
    final UserCenterActivity activity;

    UserCenterNoEmojiCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiChecked(boolean hasEmoji) {
        if (hasEmoji) {
            this.activity.showToast(this.activity.getString(R.string.base_text_noemoji));
        }
    }
}
