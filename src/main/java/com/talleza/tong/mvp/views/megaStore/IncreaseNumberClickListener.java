/*
 * Raises the quantity shown in a TextView by one per click, parsing its text and writing the
 * result back, with no upper limit.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;
import android.widget.TextView;

class IncreaseNumberClickListener implements View.OnClickListener {
    final AdvanceSaleDetailActivity activity;
    final TextView numberView;

    IncreaseNumberClickListener(AdvanceSaleDetailActivity activity, TextView numberView) {
        this.activity = activity;
        this.numberView = numberView;
    }

    @Override
    public void onClick(View v) {
        // Non-numeric text throws NumberFormatException here.
        int num = Integer.valueOf(numberView.getText().toString());
        num++;
        numberView.setText(String.valueOf(num));
    }
}
