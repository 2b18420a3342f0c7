/*
 * Requests one page of the user's wallet log entries and forwards them to WalletLogsView through
 * WalletLogsCallback. loadWalletLogs builds a string parameter map from its arguments and the
 * stored user id. It then hands the server observable to convert.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import android.app.Activity;
import android.text.TextUtils;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.views.wallet.WalletLogsView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class WalletLogsPresenter extends BaseOperationPresenter implements WalletLogsContract {
    private final RxAppCompatActivity activity;
    private final PreferenceHelper businessHelper;
    WalletLogsView view;

    public WalletLogsPresenter(Activity activity, PreferenceHelper businessHelper) {
        this.activity = (RxAppCompatActivity) activity;
        this.businessHelper = businessHelper;
    }

    public void attachView(BaseView baseView) {
        view = (WalletLogsView) baseView;
    }

    @Override
    public void detachView() {

    }

    public void loadWalletLogs(String year, String moth, int page, int state, boolean isShowProgress, String tradesType, String assetCode) {
        // With no stored id, user_id is sent as an empty string.
        String userId = businessHelper.getString("id", "");
        String str_page = String.valueOf(page);
        String str_state = String.valueOf(state);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("year", year);
        params.put("month", moth);
        // asset_code and trades_type are added only when non-empty, so a null or empty argument
        // leaves them out of the request.
        if (!TextUtils.isEmpty(assetCode)) {
            params.put("asset_code", assetCode);
        }
        params.put("page", str_page);
        // The state argument is sent as limit; e.g. page 2 and state 20 give page=2 and limit=20.
        params.put("limit", str_state);
        if (!TextUtils.isEmpty(tradesType)) {
            params.put("trades_type", String.valueOf(tradesType));
        }
        Observable<ResponseBean<List<WalletLogsItemBean>>> observable = getServerApi(activity).getWalletLogs(params);
        // isShowProgress becomes the callback's append flag, which is passed to showError when the
        // request fails.
        convert(observable, new WalletLogsCallback(this, isShowProgress));
    }
}
