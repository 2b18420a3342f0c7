/*
 * Confirm handler for the crowd buy input dialog: it parses priceTexts[0], closes the dialog, runs
 * the wallet check and, if that passes, opens the buy detail dialog with the parsed number and
 * priceValues[0].
 */
package com.talleza.tong.adapter;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

final class DialogConfirmClickListener implements View.OnClickListener {

    final DialogFragment dialog;
    final BaseActivity activity;
    final String collectAssetCode;
    final String assetCode;
    final int assetId;
    final String[] priceTexts;
    final double[] priceValues;

    DialogConfirmClickListener(DialogFragment dialog, BaseActivity activity, String collectAssetCode,
                               String assetCode, int assetId, String priceTexts[], double priceValues[]) {
        this.dialog = dialog;
        this.activity = activity;
        this.collectAssetCode = collectAssetCode;
        this.assetCode = assetCode;
        this.assetId = assetId;
        this.priceTexts = priceTexts;
        this.priceValues = priceValues;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick.
    @Override
    public void onClick(View v) {
        final Double price;
        // A null or non-numeric text returns before dismiss, so the dialog stays open for
        // correction; e.g. "12.5" parses to 12.5 and continues.
        try {
            price = Double.valueOf(priceTexts[0]);
        } catch (NullPointerException | NumberFormatException e) {
            return;
        }
        // Dismissal comes before the wallet check, so the input dialog is closed even when the
        // wallet dialog is shown instead.
        dialog.dismiss();
        if (AccountUtils.isShowCreateWalletDialog(activity)) {
            return;
        }
        // Only slot 0 of each array is read; an unfilled or non-numeric slot 0 does nothing above.
        MultiItemAdapter.showCrowdBuyDetailDialog(activity, collectAssetCode, assetCode, assetId, price, Double.valueOf(priceValues[0]));
    }
}
