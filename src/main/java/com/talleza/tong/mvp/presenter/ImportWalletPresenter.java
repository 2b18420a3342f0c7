/*
 * Presenter for importing a wallet from a mnemonic. importWallet validates the input, shows
 * progress and starts a chain: pay-password check, then ImportWalletPayPwdCallback,
 * ImportWalletSubscriber, CreateAccountSubscriber and finally ImportWalletHandler. Those helpers
 * read its package-private fields (activity, business, view, handler, retryCount) directly, so
 * these fields are the chain's shared state. attachView must run before importWallet, because view
 * is used there without a null check.
 */
package com.talleza.tong.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.exchange.ImportWalletView;
import com.talleza.tong.mvp.views.wallet.TransferView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ImportWalletPresenter extends BaseOperationPresenter implements ImportWalletView {

    final RxAppCompatActivity activity;
    final PreferenceHelper business;
    TransferView view;
    /**
     * Only CreateAccountSubscriber.onError raises this value, and nothing shown resets it.
     */
    int retryCount = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new ImportWalletHandler(this);

    public ImportWalletPresenter(Activity activity, PreferenceHelper business) {
        // The activity must be an RxAppCompatActivity, or this cast throws ClassCastException.
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    public void attachView(BaseView baseView) {
        view = (TransferView) baseView;
    }

    /**
     * 导入钱包
     */
    public void importWallet(String mnemonic, String pwd) {

        if (FormatUtils.isEmpty(mnemonic)) {
            view.showToast(activity.getResources().getString(R.string.import_wallet_toast1));
            return;
        }
        if (FormatUtils.isEmpty(pwd)) {
            view.showToast(activity.getResources().getString(R.string.import_wallet_toast2));
            return;
        }
        view.showProgress(activity.getString(R.string.importing_wallet));
        // This falls back to "0" when no id is stored.
        String userId = business.getString("id", "0");
        CheckPayPwdCallBack callBack = new ImportWalletPayPwdCallback(this, pwd, userId, mnemonic);
        // The callback receives the check result and carries the password, user id and mnemonic to
        // the next steps.
        checkAllPayPwd(activity, pwd, userId, callBack);
    }

    @Override
    public void detachView() {

    }

}
