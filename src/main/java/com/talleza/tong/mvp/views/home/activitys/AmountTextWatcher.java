/*
 * Checks the amount field after every edit and updates the clear button and the confirm view of
 * the activity.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 金额输入：有内容时显示清除按钮；金额为大于 0 的数字时才可确定
 */
class AmountTextWatcher implements TextWatcher {
    final SetAmountActivity activity;

    AmountTextWatcher(SetAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a field holding only spaces counts as empty.
        String text = s.toString().trim();
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift.
        activity.clearButton.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
        boolean valid;
        try {
            // "0" and "-3" give false and "0.5" gives true; text such as "." or "abc" throws, and
            // the catch turns it into false.
            valid = !TextUtils.isEmpty(text) && Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            valid = false;
        }
        activity.confirmView.setEnabled(valid);
    }
}
