/*
 * Receives the QR decode result for MnemonicScanPresenter and AES-decrypts the text with the
 * supplied password. On success it passes the decrypted text and the password to the view's
 * importWallet. A failed decode, an empty decryption result or any exception shows an error toast
 * instead, so importWallet is only reached with non-empty text.
 */
package com.talleza.tong.mvp.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talleza.tong.util.encrypt.AESCipher;

class QrAnalyzeCallback implements com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils.AnalyzeCallback {
    final MnemonicScanPresenter presenter;
    final String password;

    QrAnalyzeCallback(MnemonicScanPresenter presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void onAnalyzeFailed() {
        this.presenter.view.showToast("解析出错，请确认助记卡是否正确");
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        try {
            String decryptString = AESCipher.aesDecryptString(result, this.password);
            // Both null and "" count as failure here, the same as a thrown exception.
            if (TextUtils.isEmpty(decryptString)) {
                this.presenter.view.showToast("解析出错，请确认助记卡和交易密码是否正确");
            } else {
                this.presenter.view.importWallet(decryptString, this.password);
            }
        } catch (Exception e) {
            // Every decrypt exception ends in the same toast as an empty result.
            e.printStackTrace();
            this.presenter.view.showToast("解析出错，请确认助记卡和交易密码是否正确");
        }
    }
}
