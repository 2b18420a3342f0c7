/*
 * Keeps the import button's enabled state and background in step with the mnemonic field and the
 * pay-password field of ImportWalletActivity, and re-checks them after every edit.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FormatUtils;

class ImportWalletTextWatcher implements TextWatcher {
    final ImportWalletActivity activity;

    ImportWalletTextWatcher(ImportWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both fields are read fresh instead of using s, so one watcher can sit on either field
        // and still judge the pair.
        String word = activity.importWalletEditWord.getText().toString();
        String pwd = activity.importWalletEditPayPwd.getText().toString();
        // If either field is empty, the button is disabled; it is enabled only when both hold
        // text.
        if (FormatUtils.isEmpty(word) || FormatUtils.isEmpty(pwd)) {
            activity.importWalletBtStartImport.setEnabled(false);
            // The background is swapped along with the enabled flag, so the disabled state also
            // looks different.
            activity.importWalletBtStartImport.setBackgroundResource(R.drawable.selector_login_button3);
        } else {
            activity.importWalletBtStartImport.setEnabled(true);
            activity.importWalletBtStartImport.setBackgroundResource(R.drawable.selector_login_button);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
