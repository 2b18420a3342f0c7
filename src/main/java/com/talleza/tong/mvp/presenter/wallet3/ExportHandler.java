/*
 * Delivers results from the keystore fetch, file save and seed decrypt to
 * KeystoreExportPresenter's screen. Message codes: 1 carries "keyStoreJson", 2 carries "savePath"
 * and 3 carries "getSeed". Codes 1 and 3 write the text into the presenter's current textView and
 * into progressView at index 0. Code 2 only hides progress and toasts the saved path.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talleza.tong.R;

class ExportHandler extends Handler {
    final KeystoreExportPresenter presenter;
    ExportHandler(KeystoreExportPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String content;
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                String keyStoreJson = bundle.getString("keyStoreJson");
                // textView may be unset; the content still reaches progressView below.
                if(presenter.textView !=null){
                    presenter.textView.setText(keyStoreJson);
                }
                content=keyStoreJson;
                break;
            case 2:
                presenter.progressView.hideProgress();
                String savePath = msg.getData().getString("savePath");
                Toast.makeText(presenter.activity, presenter.activity.getString(R.string.export_save_file) + savePath, Toast.LENGTH_SHORT).show();
                // Returning here skips loadData, because a save produces no content to show.
                return;
            case 3:
                Bundle bundle1 = msg.getData();
                String getSeed = bundle1.getString("getSeed");
                if(presenter.textView !=null){
                    presenter.textView.setText(getSeed);
                }
                content=getSeed;
                break;
            default:
                // Unknown codes are ignored, leaving progress as it is.
                return;
        }
        presenter.progressView.loadData(0,content);
        presenter.progressView.hideProgress();
    }
}
