/*
 * Presenter for the mnemonic card screen. It decodes a QR code from an image file with XQRCode and
 * hands the result to QrAnalyzeCallback. That callback decrypts the result with the given password
 * and reports to the attached MnemonicCardActivity, so attachView must run before a scan finishes.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.wallet.activitys.MnemonicCardActivity;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.xuexiang.xqrcode.XQRCode;

public class MnemonicScanPresenter extends BaseRequestPresenter implements Presenter {
    MnemonicCardActivity view;
    private final RxAppCompatActivity activity;

    public MnemonicScanPresenter(Activity activity) {
        // The cast throws unless the activity is an RxAppCompatActivity.
        this.activity = (RxAppCompatActivity)activity;
    }

    public void attachView(BaseView view) {
        // The cast requires the view to be a MnemonicCardActivity; QrAnalyzeCallback reads this
        // field directly.
        this.view = (MnemonicCardActivity)view;
    }

    @Override
    public void detachView() {
    }

    public void scanQrCode(String imagePath, String password) {
        XQRCode.analyzeQRCode(imagePath, new QrAnalyzeCallback(this, password));
    }
}
