/*
 * Reacts to an emoji check result on the KYC screen. When passed is true it shows the
 * base_text_noemoji string as a toast, and false shows nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class KycActivityCallback implements EmojiCheckListener{

    final KycActivity activity;

    KycActivityCallback(KycActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onEmojiChecked(boolean passed) {
        if(passed)
            activity.showToast(activity.getString(R.string.base_text_noemoji));
    }
}
