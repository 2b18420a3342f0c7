package com.talleza.tong.mvp.views.megaStore.callback;

import android.webkit.WebView;

public class ActionHolder {
    /**
     * What the page's host does for the bridge: navigation, the camera, load progress and the
     * error page.
     */
    public interface OnMoreListener extends Callback {
        boolean handleNavAction(String url, int action);

        void openCamera();

        void setProgress(int progress);

        void handleErrorPage(WebView webView);
    }

    /**
     * Set once in the constructor; only this class can reassign it.
     */
    private Callback callback;

    public ActionHolder(Callback callback) {
        this.callback = callback;
    }
}
