package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FormatUtils;

class AssetExternalActivityTextWatcher implements TextWatcher {
  final AssetExternalActivity activity;

  AssetExternalActivityTextWatcher(AssetExternalActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  // Checks the typed amount against the withdrawal minimum and the balance, and shows the amount after the fee
  @Override public void afterTextChanged(Editable s) {
    this.activity.imgClearNumber.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
    boolean status = false;
    Double value = parseAmount(s.toString());
    if (value != null) {
      if (activity.walletConfig != null) {
        // The balance check runs only when the minimum check passes, so at most one hint text is
        // set. Without walletConfig, neither check runs and no error is flagged.
        if (value < Double.valueOf(activity.walletConfig.getWithdrawal_min())) {
          status = true;
          activity.tvErrorHint.setText(activity.getString(R.string.typed_count_too_low));
        } else if (activity.assetItem != null && value > Double.valueOf(activity.assetItem.getBalance())) {
          status = true;
          activity.tvErrorHint.setText(activity.getString(R.string.typed_count_out_limit));
        }
      }

      if (activity.walletConfig != null) {
        Double fee = Double.valueOf(activity.walletConfig.getWithdrawal_fee());
        // The result is the amount minus the fee, never below "0.00". For example, 10 with a fee
        // of 1.5 formats 8.5 to 2 places, then a space and the asset code.
        if (value > fee) {
          activity.tvWithdrawResultCount.setText(FormatUtils.formatNumber(value - fee, 2) + " " + activity.walletConfig.getAsset_code());
        } else {
          activity.tvWithdrawResultCount.setText("0.00 " + activity.walletConfig.getAsset_code());
        }
      }
    }

    // An empty field resets the colour and hides the hint, because status stays false.
    activity.etWithdrawCount.setTextColor(activity.getResources().getColor(status ? R.color.red_one : R.color.black));
    activity.tvErrorHint.setVisibility(status ? View.VISIBLE : View.GONE);
    // The button is enabled only with a numeric amount, a non-empty address and no flagged
    // error. Editing the address alone does not rerun this check.
    boolean result = value == null ? false : (TextUtils.isEmpty(activity.etByteAddress.getText().toString()) ? false : !status);
    activity.tvBtnAssetTrans.setEnabled(result);
  }

  // Empty, partial or non-numeric text (".", "-", "1a") is no amount, as an empty field is
  private static Double parseAmount(String text) {
    try {
      return Double.valueOf(text);
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
