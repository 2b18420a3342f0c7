/*
 * Puts an inflated network error view in front of a WebView inside its LinearLayout parent. The
 * error view is inflated once and reused. Its retry button gets a NetErrorClickListener bound to
 * the first WebView passed in. The view field is what that listener checks before toasting, and
 * detachView clears it.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletStatusContract;
import com.holiday.library.utils.DeviceInfoHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 网页网络状态交互类
 */

public class NetErrorPresenter extends BaseOperationPresenter implements WalletStatusContract {
    private final RxAppCompatActivity activity;
    BaseView view;
    private View errorView;

    public NetErrorPresenter(Activity activity) {
        // The cast throws ClassCastException unless the Activity is an RxAppCompatActivity.
        this.activity = (RxAppCompatActivity) activity;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void ensureErrorView(WebView webView) {
        if (this.errorView == null) {
            this.errorView = View.inflate(activity, R.layout.layout_main_neterror, null);
            TextView errorTip = errorView.findViewById(R.id.mainNetError_bnt);
            // The offline tip text is chosen only at first inflation; later calls reuse whatever
            // text was set then.
            if (!DeviceInfoHelper.isNetworkAvailable()) {
                errorTip.setText(R.string.store_page_error2);
            }

            errorTip.setOnClickListener(new NetErrorClickListener(this, errorTip, webView));
        }
    }

    public void showErrorView(WebView webView) {
        LinearLayout errorContainer = (LinearLayout) webView.getParent();
        this.ensureErrorView(webView);
        // Only the last child, the WebView, is kept, so repeated calls never stack error views.
        // The error view is then inserted at index 0, above the WebView.
        while (errorContainer.getChildCount() > 1) {
            errorContainer.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        errorContainer.addView(this.errorView, 0, layoutParams);
    }

    public void setView(BaseView view) {
        this.view = view;
    }
}
