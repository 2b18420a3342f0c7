/*
 * Fills in the body of the crowd buy dialog: it finds the amount field, total label and code
 * label, seeds the two labels, and hands itself to a CrowdBuyTotalWatcher that reads its unit and
 * price and writes into its holder arrays.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

final class CrowdBuyDialogBodyListener implements OnCreateBodyViewListener {

    final String unit;
    final String assetCode;
    /**
     * The holders are arrays so that values written after construction reach whoever passed them
     * in; only slot 0 is written.
     */
    final String amountHolder[];
    final double totalHolder[];
    final double price;

    CrowdBuyDialogBodyListener(String unit, String assetCode, String[] amountHolder, double[] totalHolder, double price) {
        this.unit = unit;
        this.assetCode = assetCode;
        this.amountHolder = amountHolder;
        this.totalHolder = totalHolder;
        this.price = price;
    }

    @Override
    public void onCreateBodyView(View v) {
        EditText amountEt = v.findViewById(R.id.crowd_buy_inputEdit);
        TextView totalTv = v.findViewById(R.id.crowd_buy_showTotal);
        TextView assetCodeTv = v.findViewById(R.id.crowd_buy_inputEditCode);
        totalTv.setText("0.00" + unit);
        assetCodeTv.setText(assetCode);
        amountEt.addTextChangedListener(new CrowdBuyTotalWatcher(this, totalTv));
    }
}
