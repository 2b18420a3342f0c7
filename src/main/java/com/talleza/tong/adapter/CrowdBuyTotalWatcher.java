/*
 * Keeps the buy dialog's total label in step with the amount field: each edit stores the raw text,
 * parses it, and shows the result of FormatUtils.calculate over price and amount with the unit
 * appended.
 */
package com.talleza.tong.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;

class CrowdBuyTotalWatcher implements TextWatcher {

    final CrowdBuyDialogBodyListener parent;
    final TextView totalView;

    CrowdBuyTotalWatcher(CrowdBuyDialogBodyListener parent, TextView totalView) {
        this.parent = parent;
        this.totalView = totalView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field only resets the label to zero; amountHolder and totalHolder keep
        // their last values.
        if (TextUtils.isEmpty(s)) {
            totalView.setText("0.00" + parent.unit);
        } else {
            // The raw text is stored before parsing, so even unparseable input such as "." ends up
            // in amountHolder[0].
            parent.amountHolder[0] = s.toString();
            BigDecimal price = new BigDecimal(parent.price);
            // new BigDecimal(String) throws NumberFormatException on text such as "." or "-", so
            // such partial input shows a zero total until the field holds a parseable number.
            BigDecimal amount;
            try {
                amount = new BigDecimal(parent.amountHolder[0]);
            } catch (NumberFormatException e) {
                totalView.setText("0.00" + parent.unit);
                return;
            }
            parent.totalHolder[0] = (Double) FormatUtils.calculate(2,
                    2,
                    1,
                    price,
                    amount);
            // The Double is appended by string concatenation, so its default toString form is
            // shown, e.g. 12.0 appears as "12.0", not a fixed two-decimal pattern.
            totalView.setText("" + parent.totalHolder[0] + parent.unit);
        }
    }
}
