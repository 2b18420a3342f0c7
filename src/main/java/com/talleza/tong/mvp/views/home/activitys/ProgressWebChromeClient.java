/*
 * Reports page-loading progress for ActivityRecomendActivity's WebView: below 100 it writes a
 * string resource followed by the percentage into progressNum, and at 100 it hides progressGroup.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talleza.tong.R;

class ProgressWebChromeClient extends WebChromeClient {

    final ActivityRecomendActivity activity;
    ProgressWebChromeClient(ActivityRecomendActivity activityRecomendActivity) {
        this.activity = activityRecomendActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides the group, so a value of 42 shows the prefix text then "42%".
        if (newProgress == 100) {
            activity.progressGroup.setVisibility(View.GONE);
        } else {
            activity.progressNum.setText(activity.getString(R.string.store_page_error3) + newProgress + "%");
        }
        // Runs after either branch, so the default WebChromeClient handling is kept.
        super.onProgressChanged(view, newProgress);
    }
}
