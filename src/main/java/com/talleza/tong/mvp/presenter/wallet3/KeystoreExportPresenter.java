/*
 * Backs a screen that shows and exports a wallet keystore or seed. fetchKeystore posts the
 * mnemonic, pay password, user id and version "3.0" to the server. exportKeystore writes given
 * text into a folder on a new thread, and fetchSeed runs a SeedDecryptTask on a new thread.
 * Results come back through the ExportHandler, which writes to the last TextView handed in and to
 * progressView. attachView must run first, because the handler and callbacks use progressView.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletSettingsContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class KeystoreExportPresenter extends BaseOperationPresenter implements WalletSettingsContract {
    @SuppressLint("HandlerLeak")
    Handler handler = new ExportHandler(this);

    final RxAppCompatActivity activity;
    final PreferenceHelper helper;

    /**
     * Target for fetched text; each fetchKeystore or fetchSeed call replaces it.
     */
    TextView textView;

    ListDataView progressView;

    public KeystoreExportPresenter(Activity activity, PreferenceHelper prefereHelper) {
        this.activity= (RxAppCompatActivity) activity;
        this.helper=prefereHelper;
    }
    @Override
    public void detachView() {

    }

    public void fetchKeystore(TextView tvKeystore, String payPwd, String mnemonic) {
        this.textView=tvKeystore;
        Map<String,String> params=new HashMap<>();
        params.put("mnemonic",mnemonic);
        params.put("pay_pwd",payPwd);

        // The user id defaults to "0" when the preference is unset.
        String user_id = helper.getString("id", "0");
        params.put("user_id",user_id);
        params.put("version","3.0");

        convert(getServerApi(activity).generateKeyStore(params),new KeystoreCallback(this));
    }

    @Override
    public void attachView(BaseView view) {
        this.progressView= (ListDataView) view;
    }

    /**
     * A path that is not an existing directory gets a toast, and no thread starts.
     */
    public void exportKeystore(String dirPath, String keystore) {
        File file=new File(dirPath);
        if (!file.isDirectory()) {
            Toast.makeText(activity, R.string.export_not_folder, Toast.LENGTH_SHORT).show();
            return;
        }
        // SaveFileRunnable writes off the main thread and reports the saved path as a what=2
        // message.
        Runnable runnable=new SaveFileRunnable(this,dirPath,keystore,file);
        new Thread(runnable).start();
    }

    public void fetchSeed(String payPwd,TextView tvSeed) {
        this.textView=tvSeed;
        Runnable seedRunnable = new SeedDecryptTask(this,payPwd);
        new Thread(seedRunnable).start();
    }
}
