/*
 * Carries out a language switch posted from the language list: shows progress, restarts
 * MainActivity in a cleared task, applies the chosen language code and then sends message what=1
 * to the activity's handler.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.os.Message;

import com.talleza.tong.mvp.views.MainActivity;

class LanguageChangeRunnable implements Runnable {
    final SetLanguageItemClickListener listener;
    final String language;

    LanguageChangeRunnable(SetLanguageItemClickListener listener, String language) {
        this.listener = listener;
        this.language = language;
    }

    @Override
    public void run() {
        this.listener.activity.showProgress("");
        Intent intent = new Intent(this.listener.activity, MainActivity.class);
        // CLEAR_TASK with NEW_TASK clears the existing task, so MainActivity starts at the root of
        // a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.listener.activity.startActivity(intent);
        this.listener.activity.applyLanguage(language);
        Message message = new Message();
        message.what = 1;
        // A fresh Message with only what set; the handler decides what 1 does.
        this.listener.activity.handler.sendMessage(message);
    }
}
