/*
 * Presenter for wallet import and creation. It holds the host activity, a preferences helper for
 * the user id, and a TagSelectView set later by attachView. importWallet either sends a V3.0
 * keystore and the pay password to the server or decrypts the keystore on a background thread.
 * createWallet shows progress, then calls the create or reset accounts API and hands the result to
 * CreateAccountObserver. attachView must run before createWallet, because createWallet uses view.
 */
package com.talleza.tong.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.exchange.WalletPresenterContract;
import com.talleza.tong.mvp.views.wallet.TagSelectView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class WalletPresenter extends BaseOperationPresenter implements WalletPresenterContract {

    final RxAppCompatActivity activity;
    /**
     * Null until attachView runs; detachView leaves it set.
     */
    TagSelectView view;
    final PreferenceHelper preferences;

    @SuppressLint("HandlerLeak")
    Handler handler = new KeystoreImportHandler(this);

    public WalletPresenter(Activity a, PreferenceHelper preferences) {
        // Throws ClassCastException unless the activity is an RxAppCompatActivity.
        this.activity = (RxAppCompatActivity) a;
        this.preferences = preferences;
    }

    public void attachView(BaseView baseView) {
        this.view = (TagSelectView) baseView;
    }

    @Override
    public void detachView() {
    }


    /**
     * jsonKeyStore must not be null, because contains is called on it first.
     */
    public void importWallet(String jsonKeyStore, String pwd) {
        // V3.0 keystores are imported by the server, others are decrypted locally
        if (jsonKeyStore.contains("V3.0")) {
            String keystore = ImageSaveUtil.toKeyStore(jsonKeyStore);
            // An unreadable keystore file gets the message of a failed local decryption (what 3)
            if (keystore == null) {
                handler.sendEmptyMessage(3);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("key_store", keystore);
            params.put("pay_pwd", pwd);
            // Falls back to user id 0 here, while createWallet falls back to an empty string.
            params.put("user_id", preferences.getString("id", "0"));
            params.put("version", "3.0");
            convert(getServerApi(activity).decryptKeyStore(params), new MnemonicCallback(this, pwd));
        } else {
            // Local decryption runs on a new thread, so the calling thread is not blocked.
            new Thread(new DecryptKeyStoreTask(this, jsonKeyStore, pwd)).start();
        }
    }

    public void createWallet(String from, String language, boolean local) {
        view.showProgress(activity.getString(R.string.creating_wallet));
        io.reactivex.Observable observable;
        // In the local branch, from is not sent to the server, but CreateAccountObserver still
        // receives it.
        if (local) {
            String id = preferences.getString("id", "");
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(id));
            params.put("language", language);
            observable = getServerApi(activity).createAccounts(params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", preferences.getString("id", ""));
            params.put("pay_pwd", from);
            params.put("language", language);
            observable = getServerApi(activity).resetUserAccounts(params);
        }
        convert(observable, new CreateAccountObserver(this, local, from));
    }
}
