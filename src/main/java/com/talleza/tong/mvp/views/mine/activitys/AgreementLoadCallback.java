/*
 * Receives the agreement page body from a request and shows it in the activity's web view. onNext
 * casts the result to an OkHttp ResponseBody and hands it to handleResponse. handleResponse hides
 * the progress indicator first, then reads the body as a string and, when the string is not empty,
 * loads it into agreementWebView. On error the progress indicator is also hidden, and the
 * exception message is shown as a toast.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.io.IOException;

import okhttp3.ResponseBody;

class AgreementLoadCallback extends ApiSubscriber {
    final AgreementActivity activity;

    AgreementLoadCallback(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    public void handleResponse(ResponseBody responseBody) {
        this.activity.hideProgress();
        // Returns without doing anything more when the body is null or the web view has not been
        // bound; progress is hidden on either path.
        if(null != responseBody && null != activity.agreementWebView){
            try {
                String html=responseBody.string();
                if (!TextUtils.isEmpty(html)){
                    activity.agreementWebView.loadData(Html.fromHtml(html).toString(), "text/html", "utf-8");
                    activity.agreementWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
                // These settings are applied even when the body text is empty.
                activity.agreementWebView.getSettings().setJavaScriptEnabled(true);
                activity.agreementWebView.getSettings().setDefaultFontSize(12);
                activity.agreementWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object response) {
        this.handleResponse((ResponseBody) response);
    }
}
