/*
 * Reports web page load progress on the verification screen. It updates a percentage label until
 * loading finishes, then hides the progress group.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talleza.tong.R;

class VerificationWebChromeClient extends WebChromeClient {
    final VerificationActivity activity;

    VerificationWebChromeClient(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress 42 shows the error3 string followed by "42%"; reaching 100 hides the whole
        // group.
        if (newProgress == 100)
            activity.progressGroup.setVisibility(View.GONE);
        else
            activity.progressNumShow.setText(activity.getString(R.string.store_page_error3) + newProgress + "%");
        super.onProgressChanged(view, newProgress);
    }
}
