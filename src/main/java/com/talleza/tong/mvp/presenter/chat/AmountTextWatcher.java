/*
 * Keeps the amount field to at most two decimals, puts a 0 in front of a leading point, and pushes
 * the parsed value into presenter.amount and the activity. All the work happens in onTextChanged;
 * the other two callbacks are empty.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class AmountTextWatcher implements TextWatcher {
    final RedEnvelopeCreatePresenter presenter;
    final EditText editText;

    AmountTextWatcher(RedEnvelopeCreatePresenter presenter, EditText editText) {
        this.presenter = presenter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int tocount) {

        if (charSequence != null && !TextUtils.isEmpty(charSequence.toString())) {
            String text = charSequence.toString();
            if (text.contains(".")) {
                int point_index = text.indexOf(".");
                // A point at index 0 goes to the else branch instead. Example: for "12.345",
                // point_index is 2 and cur_total_len is 5, which gives three decimals, so the text
                // is cut to "12.34".
                if (point_index > 0) {
                    int cur_total_len = text.length() - 1;
                    int decimal_digits_num = cur_total_len - point_index;
                    if (decimal_digits_num > 2) {
                        text = text.substring(0, point_index + 2 + 1);
                        // setText fires this watcher again. That second pass sees at most two
                        // decimals and changes nothing more.
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                } else {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }
            // Text that does not parse, such as a lone "-", is caught and leaves amount unchanged.
            // An emptied field is skipped above, so amount also keeps its last value then.
            try {
                presenter.amount = Double.valueOf(text);
                presenter.activity.adjustAmountValues(presenter.amount, presenter.count);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
