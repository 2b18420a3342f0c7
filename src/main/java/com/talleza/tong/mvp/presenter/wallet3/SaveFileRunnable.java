/*
 * Runs on a worker thread started by exportKeystore. It shows progress and saves the keystore text
 * into dirPath under a name built from the user's phone number. It then sends the saved path to
 * the presenter's handler as a what=2 message, which hides progress and toasts the path, and
 * finally asks the media scanner to index the folder.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.FileUtil;

import java.io.File;

class SaveFileRunnable implements Runnable {
    final KeystoreExportPresenter presenter;
    final String dirPath;
    final String keystore;
    final File file;
    SaveFileRunnable(KeystoreExportPresenter presenter, String dirPath, String keystore,File file){
        this.presenter=presenter;
        this.dirPath=dirPath;
        this.keystore=keystore;
        this.file=file;
    }

    @Override
    public void run() {
        // Progress is shown before the write; ExportHandler hides it on the what=2 message.
        presenter.progressView.showProgress(presenter.activity.getString(R.string.login_dialog_progress1));
        Message message = new Message();
        Bundle bundle = message.getData();
        String tel = UserInfoHelper.getInstance(presenter.activity).getUserData().getTel();
        // The file name is the phone number plus a fixed suffix: tel "123" gives
        // "123_keystore_Examplesoft_V3.0.wec".
        bundle.putString("savePath", FileUtil.saveFile(presenter.activity, dirPath, tel + "_keystore_Examplesoft_V3.0.wec", keystore, true, false));
        message.what = 2;
        // The message goes out before the media scan, so the toast does not wait for the scan.
        presenter.handler.sendMessage(message);
        //刷新生效
        MediaScannerConnection.scanFile(presenter.activity, new String[]{file.getAbsolutePath()}, null, null);
    }
}
