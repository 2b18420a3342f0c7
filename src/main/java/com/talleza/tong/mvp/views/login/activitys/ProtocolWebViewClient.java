/*
 * Watches the protocol web view and, once a page finishes loading, enables the agree button it was
 * given and switches its background to the login button selector, so the button turns usable after
 * the agreement page has loaded.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.talleza.tong.R;

class ProtocolWebViewClient extends WebViewClient {
    final Button agreeButton;
    final ProtocolDialogBodyListener dialogListener;

    ProtocolWebViewClient(ProtocolDialogBodyListener dialogListener, Button agreeButton) {
        this.dialogListener = dialogListener;
        this.agreeButton = agreeButton;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agreeButton.setEnabled(true);//启用按钮
        agreeButton.setBackgroundResource(R.drawable.selector_login_button);
    }
}
