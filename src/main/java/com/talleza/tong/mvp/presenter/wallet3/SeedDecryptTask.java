/*
 * Runnable for KeystoreExportPresenter that decrypts the stored seed with the user's password. It
 * posts the result to the presenter's handler in a message whose what is 3, with the text under
 * the key getSeed. The progress shown at the start is hidden here only on failure, and any
 * exception also triggers AccountUtils.errorKeyPairData.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.os.Message;

import com.talleza.tong.R;
import com.talleza.tong.util.AccountUtils;

class SeedDecryptTask implements Runnable {
    final KeystoreExportPresenter presenter;
    final String password;

    SeedDecryptTask(KeystoreExportPresenter keystoreExportPresenter, String password) {
        this.presenter = keystoreExportPresenter;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            presenter.progressView.showProgress(presenter.activity.getString(R.string.login_dialog_progress1));
            final Message message = new Message();
            // The value stored under the key id, or 0 when absent, is what decrySeed receives as
            // its input.
            String seed = presenter.helper.getString("id", "0");
            String getSeed = AccountUtils.decrySeed(seed, password, 1);
            message.getData().putString("getSeed", getSeed);
            message.what = 3;
            presenter.handler.sendMessage(message);
        } catch (Exception e) {
            presenter.progressView.hideProgress();
            AccountUtils.errorKeyPairData(presenter.activity);
        }
    }
}
