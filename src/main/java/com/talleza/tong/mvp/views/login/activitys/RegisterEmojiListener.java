/*
 * Reacts to the emoji check on register inputs by showing a "no emoji" toast when emoji are found.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class RegisterEmojiListener implements EmojiCheckListener {
    final RegisterActivity activity;

    RegisterEmojiListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiChecked(boolean check) {
        if (check)
            activity.showToast(activity.getString(R.string.base_text_noemoji));
    }
}
