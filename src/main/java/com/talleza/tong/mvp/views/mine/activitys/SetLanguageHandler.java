/*
 * Main-thread handler for the language screen: a message with what 1 refreshes the list adapter,
 * if one exists, and hides the progress indicator.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.os.Handler;
import android.os.Message;

class SetLanguageHandler extends Handler {
    final SetLanguageActivity activity;

    SetLanguageHandler(SetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1) {
            // The adapter stays null until SetLanguageCallback delivers a list; the progress
            // indicator is hidden either way.
            if(activity.languageAdapter != null) {
                activity.languageAdapter.notifyDataSetChanged();
            }

            activity.hideProgress();
        }
    }
}
