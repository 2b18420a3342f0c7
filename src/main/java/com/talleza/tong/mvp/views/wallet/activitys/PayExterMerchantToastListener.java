/*
 * Emoji-check listener for PayExterMerchantActivity that shows the base_text_noemoji toast when
 * the check reports true and does nothing when it reports false.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;
import com.talleza.utilslibrary.listener.EmojiCheckListener;

class PayExterMerchantToastListener implements EmojiCheckListener {
    final PayExterMerchantActivity activity;

    PayExterMerchantToastListener(PayExterMerchantActivity payExterMerchantActivity) {
        this.activity = payExterMerchantActivity;
    }

    @Override
    public void onEmojiChecked(boolean bool) {
        if (bool) {
            activity.showToast(activity.getString(R.string.base_text_noemoji));
        }
    }
}
