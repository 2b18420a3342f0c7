/*
 * Callback implementation for the verification screen that holds the activity and declares no
 * methods of its own.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.mvp.views.megaStore.callback.Callback;

class VerificationCallback implements Callback {
    final VerificationActivity activity;

    VerificationCallback(VerificationActivity activity) {
        this.activity = activity;
    }
}
