package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.holiday.library.utils.DeviceInfoHelper;

class VerificationRetryClickListener implements View.OnClickListener {
    final VerificationActivity activity;
    final TextView textView;

    final WebView webView;

    VerificationRetryClickListener(VerificationActivity activity, TextView textView, WebView webView) {
        this.activity = activity;
        this.textView = textView;
        this.webView = webView;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven in at build time.
    @Override
    public void onClick(View v) {
        // When offline, the text of textView is shown as a toast and the layout is left as it is.
        if (!DeviceInfoHelper.isNetworkAvailable())
            activity.showToast(textView.getText().toString());
        else {
            // The parent must be a LinearLayout or the cast throws. Children are removed from the
            // front until one remains (the web view), then the page is loaded again.
            LinearLayout parent = (LinearLayout) webView.getParent();
            while (parent.getChildCount() > 1)
                parent.removeViewAt(0);
            webView.reload();
        }
    }
}
