/*
 * Limits the transfer remark to 50 characters and shows or hides its clear icon. The text before
 * each edit is remembered, and an edit that makes the remark longer than 50 characters is undone
 * with a toast.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class RemarkLengthWatcher implements TextWatcher {
    final TransferAccountActivity activity;
    String lastText;

    RemarkLengthWatcher(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captures the text before every change, so an edit that goes over the limit can be
        // reverted.
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            // An empty remark hides the clear icon but keeps its layout space, because the icon is
            // INVISIBLE rather than GONE.
            activity.iv_clear.setVisibility(View.INVISIBLE);
        } else {
            if (s.length() > 50) {
                // For example, pasting 5 characters into a 48-character remark gives 53, so the
                // 48-character text is restored. setText runs this watcher again for the restored
                // text.
                activity.transferAccountRemarkEt.setText(lastText);
                // Moves the cursor to the end of the restored text.
                activity.transferAccountRemarkEt.setSelection(activity.transferAccountRemarkEt.getText().length());
                activity.showToast("备注50字以内");
            }
            activity.iv_clear.setVisibility(View.VISIBLE);
        }

    }
}
