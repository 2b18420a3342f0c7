/*
 * Receives a request result as an ApiSubscriber and shows it in the WecStudyActivity's WebView.
 * onNext casts the item to an OkHttp ResponseBody and passes it to showHtml, which hides the
 * progress indicator, reads the body as a string and loads it into the WebView. onError also hides
 * the progress and then toasts the error message. A null body only hides the progress.
 */
package com.talleza.tong.mvp.views.examine;

import android.text.Html;
import android.webkit.WebSettings;

import java.io.IOException;

import okhttp3.ResponseBody;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WecStudyHtmlObserver extends ApiSubscriber {
    final WecStudyActivity activity;

    WecStudyHtmlObserver(WecStudyActivity activity) {
        this.activity = activity;
    }

    public void showHtml(ResponseBody html) {
        activity.hideProgress();

        if (html != null) {
            try {
                // string() reads the whole body and consumes it; a read failure lands in the
                // catch, which prints the trace and toasts the exception message.
                String content = html.string();

                activity.webView.loadData(Html.fromHtml(content).toString(), "text/html", "utf-8");
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.getSettings().setDefaultFontSize(12);
                activity.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            } catch (IOException e) {
                e.printStackTrace();
                activity.showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onNext(Object t) {
        showHtml((ResponseBody) t);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.showToast(e.getMessage());
    }
}
