/*
 * Supports a web pay page. signUrl appends the user's phone, a millisecond timestamp and a verify
 * hash to a page URL, and setUserAgent tags the WebView's user agent. openPayConfirm hands the
 * query string of a pay URL to PayConfirmActivity, but only when the wallet holds at least one
 * asset. attachView must run before openPayConfirm, which reports missing assets through the view.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;
import android.content.Intent;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.views.login.BasicLoginView;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.BCSha3Utils;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class WebPayPresenter extends BaseOperationPresenter implements Presenter {

    private final RxAppCompatActivity activity;
    private final com.talleza.utilslibrary.business.PreferenceHelper business;

    private BasicLoginView view;
    /**
     * Fixed key mixed with the timestamp in the second half of the verify hash.
     */
    private final String signKey = "SIGN_KEY_PLACEHOLDER";
    /**
     * Appended after a semicolon to the WebView's existing user agent.
     */
    private final String userAgentSuffix = "ehewallet";

    public WebPayPresenter(Activity activity, PreferenceHelper business) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }


    /**
     * Each call stamps the current time, so the same URL signs differently each time.
     */
    public String signUrl(String url) {


        StringBuffer sb = new StringBuffer();
        long stampTime = System.currentTimeMillis();
        String stampTimeMs = String.valueOf(stampTime);
        String walletMobile = UserInfoHelper.getInstance(activity).getUserData().getTel();

        // verify is the md5 of characters 8 to 19 of the timestamp followed by the phone, then
        // characters 3 to 19 of the md5 of the key plus the timestamp. With a 13-digit timestamp,
        // the first slice takes its last five digits and the phone's first seven characters, so a
        // shorter phone makes substring throw.
        String verify = BCSha3Utils.md5( (stampTime + walletMobile).substring(8,20)) + BCSha3Utils.md5( signKey+stampTime ).substring(3,20);

        sb.append(url);
        // A URL without ? gets one, giving "page?&wallet_mobile=..."; a URL that already has a
        // query gets the parameters appended after an &.
        if(!url.contains("?")){
            sb.append("?");
        }

        sb.append("&wallet_mobile=" ).append(walletMobile )
                .append("&stamp_time=").append(stampTimeMs )
                .append("&verify=").append(verify );

        return sb.toString();
    }


    public void setUserAgent(JSBridgeWeb webView ){

        // Each call appends again, so calling it twice adds the suffix twice.
        String originUserAgent = webView.getSettings().getUserAgentString();
        String finalUserAgent = originUserAgent + ";" +userAgentSuffix ;
        webView.getSettings().setUserAgentString( finalUserAgent );

    }


    @Override
    public void attachView(BaseView baseView) {
        this.view = (BasicLoginView) baseView;
    }

    @Override
    public void detachView() {

    }


    public void openPayConfirm(String url) {
        //界面跳转
        final WalletHelper walletHelper = WalletHelper.getInstance(activity);
        // A missing asset bean, a null list and an empty list all end with the same no-asset
        // toast.
        AccountAssetBean assetBean = walletHelper.getWalletAssetBean();
        if (assetBean == null) {
            view.showToast(activity.getString(R.string.store_noasset_unpay));
            return;
        }
        List<AssetItemData> list = assetBean.getAssets();
        if (list == null) {
            view.showToast(activity.getString(R.string.store_noasset_unpay));
            return;
        }
        if (list.size() == 0) {
            view.showToast(activity.getString(R.string.store_noasset_unpay));
            return;
        }
        // The query goes on still encoded: PayConfirmActivity decodes each key and value.
        String[] tmpList = url.split("\\?");

        // Only the text between the first and second ? is passed on; a URL with no ? opens
        // nothing.
        if (1 < tmpList.length) {
            String args = tmpList[1];
            Intent i = new Intent(activity, PayConfirmActivity.class);
            i.putExtra("param", args);
            i.putExtra("fromSDK", true);
            // The result comes back to the activity under request code 103.
            activity.startActivityForResult(i, 103);

        }
    }

}
