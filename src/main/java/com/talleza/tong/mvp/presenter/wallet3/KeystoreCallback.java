/*
 * Forwards the server's generated keystore JSON to the presenter's handler as a what=1 message
 * under "keyStoreJson", the key ExportHandler reads; on error it hides progress and toasts the
 * message.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.os.Bundle;
import android.os.Message;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class  KeystoreCallback extends ApiSubscriber<String> {
    final KeystoreExportPresenter presenter;
    KeystoreCallback(KeystoreExportPresenter presenter){
        this.presenter=presenter;
    }

    public void sendKeystore(String result) {
        Message message=new Message();
        Bundle bundle=message.getData();
        bundle.putString("keyStoreJson",result);
        message.what = 1;
        presenter.handler.sendMessage(message);
    }
    @Override
    public void onError(Throwable t) {
        // Errors go straight to the view without the handler.
        presenter.progressView.hideProgress();
        presenter.progressView.showToast(t.getMessage());
    }


    @Override
    public void onNext(String result) {
        sendKeystore(result);
    }

}
