/*
 * Recomputes the withdrawal preview on each edit of the amount field. While typing, it can cap the
 * field length. After each change, it compares the amount with the shown balance and the charge
 * bean's maximum, computes the fee and the received amount, and writes both to the screen. The
 * submit button is enabled only when neither check fails, and chargeBean must already be set by
 * PayeeChargeCallback.
 */
package com.talleza.tong.mvp.views.bank;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.util.AccountValidatorUtil;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;

/**
 * 提现金额输入框变化，实现实时变化
 */
class PayeeMoneyTextWatcher implements TextWatcher {
    final PayeeActivity activity;

    PayeeMoneyTextWatcher(PayeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (AccountValidatorUtil.isLastTwo(s)) {
            // When isLastTwo accepts the text, the field's maximum length becomes the current
            // length plus two; text of length 3 gets a limit of 5 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(s.length() + 2)};
            activity.etMoney.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        double balance;
        // Empty text and a lone dot cannot be parsed, so both reset the fee and received labels to
        // 0.00 and disable submit.
        if (FormatUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
            activity.tvPoundage.setText("0.00");
            activity.tvActualMoney.setText("0.00");
            activity.tvSubmit.setEnabled(false);
            activity.tvSubmit.setBackgroundResource(R.drawable.selector_login_button2);
        } else {
            // The balance is parsed from the balance label's text, so that label must hold a plain
            // number.
            balance = Double.parseDouble(activity.tvBalance.getText().toString());
            //未超过余额时隐藏提示
            if (Double.parseDouble(s.toString()) < balance) {
                // Hiding here may be undone by the failing checks further down, which show the
                // hint again with their own message.
                activity.tvMoneyHint.setVisibility(View.INVISIBLE);
            }
            //未超过最大提现额时隐藏提示
            if (Double.parseDouble(s.toString()) <= activity.chargeBean.getWithdraw_max()) {
                activity.tvMoneyHint.setVisibility(View.INVISIBLE);
            }
            BigDecimal bi = new BigDecimal(s.toString());
            // roundDecimal's result is cast to double here but to String in the two later calls.
            double money = (double) FormatUtils.roundDecimal(-1, 2, 1, bi);
            //手续费计算公式
            double poundage = money * activity.chargeBean.getWithdraw_fee() / 100.0;
            // The fee is money times withdraw_fee divided by 100: 100 at 0.6 gives 0.6. The label
            // shows that fee multiplied by 8 before rounding, so 0.6 becomes 4.8.
            BigDecimal p = new BigDecimal(poundage * 8);
            String mPoundage = (String) FormatUtils.roundDecimal(-1, 2, 2, p);
            activity.tvPoundage.setText("" + mPoundage);
            //实收金额
            double real = money - poundage;
            // real is the amount minus the unscaled fee, so 100 - 0.6 = 99.4. valid starts true
            // and each failing check below clears it.
            boolean valid = true;
            //判断用户的账户余额是否小于输入的提现金额
            if (balance < Double.parseDouble(s.toString())) {
                // An amount above the balance shows the balance message and greys out submit.
                activity.tvMoneyHint.setVisibility(View.VISIBLE);
                activity.tvMoneyHint.setText(activity.getString(R.string.payee_cash_text22));
                activity.tvSubmit.setEnabled(false);
                activity.tvSubmit.setBackgroundResource(R.drawable.selector_login_button2);
                valid = false;
            }
            //判断实收金额是否超过最大提现额
            if (activity.chargeBean.getWithdraw_max() < real) {
                // The maximum is compared with the received amount, not the typed one: 100 with a
                // 0.6 fee against a maximum of 99.5 passes, since 99.4 is below it.
                activity.tvMoneyHint.setVisibility(View.VISIBLE);
                activity.tvMoneyHint.setText(activity.getString(R.string.payee_cash_text25));
                activity.tvSubmit.setEnabled(false);
                activity.tvSubmit.setBackgroundResource(R.drawable.selector_login_button2);
                valid = false;
            }
            // The received-amount label is likewise scaled by 8 before rounding, so 99.4 becomes
            // 795.2.
            BigDecimal b = new BigDecimal(real * 8);
            String mReal = (String) FormatUtils.roundDecimal(-1, 2, 2, b);
            activity.tvActualMoney.setText("" + mReal);
            // Submit is re-enabled only when both checks pass, so correcting the amount restores
            // the button on the next edit.
            if (valid) {
                activity.tvSubmit.setEnabled(true);
                activity.tvSubmit.setBackgroundResource(R.drawable.selector_login_button);
            }

        }
    }
}
