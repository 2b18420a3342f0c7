/*
 * Drives wallet activation. onActivateClick opens the pay password dialog, PayPwdCheckCallback
 * checks the entry and calls submitActivation. That method builds a WEC transfer from the wallet
 * helper's data and sends it to the server, and ActivateCallback reports the result to the
 * attached view. attachView must run before a dialog result arrives, because submitActivation
 * calls view directly.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import android.app.Activity;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.TransferSubmitBean;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class ActivatePresenter extends BaseOperationPresenter implements Presenter {
    final RxAppCompatActivity activity;
    final PreferenceHelper businessHelper;
    /**
     * Set by attachView; detachView leaves it as it is.
     */
    HelpActivateActivity view;

    public ActivatePresenter(Activity activity, PreferenceHelper businessHelper) {
        this.activity = (RxAppCompatActivity) activity;
        this.businessHelper = businessHelper;
    }

    /**
     * The amount comes from the wallet helper's charge data, and the issuer from the first trusted
     * asset whose code is WEC.
     */
    final void submitActivation(String psd, UserQueryData data) {
        WalletHelper walletHelper = WalletHelper.getInstance(activity);
        double money = walletHelper.getmChargeData().getActive_wec_amt();
        String address = null;
        if (walletHelper.getAssetTrustBeans() != null) {
            for (AssetTrustBean bean : walletHelper.getAssetTrustBeans()) {
                if (bean.getCode().equals("WEC")) {
                    address = bean.getIssuer_address();

                    break;
                }
            }
        }
        // When no WEC asset is found or its issuer address is empty, the assest_error_to_login
        // message is shown and nothing is sent.
        if (TextUtils.isEmpty(address)) {
            view.showToast(activity.getString(R.string.assest_error_to_login));

            return;
        }
        String walletAdd = walletHelper.getWalletAssetBean().address;
        String receiverAdd = data.getWallet().address;
        // Arguments, in order: the amount, the WEC code, the issuer address, this wallet's
        // address, the psd argument, the queried user's wallet address, then two empty strings.
        TransferSubmitBean transferSubmitBean = new TransferSubmitBean(money, "WEC", address, walletAdd, psd, receiverAdd, "", "");
        view.showProgress(activity.getString(R.string.loading_activeting));
        Observable<ResponseBean<TransferSucceedBean>> observable = getServerApi(activity).activatePay(transferSubmitBean);
        convert(observable, new ActivateCallback(this));
    }

    private void showPayPwdDialog(UserQueryData data) {
        // A missing stored id falls back to "0".
        String userid = businessHelper.getString("id", "0");

        showPayPwdInputDialog(activity, 2, new PayPwdCheckCallback(this, data), userid);
    }

    public void onActivateClick(UserQueryData data) {
        showPayPwdDialog(data);
    }

    public void attachView(BaseView baseView) {
        view = (HelpActivateActivity) baseView;
    }

    @Override
    public void detachView() {

    }
}
