/*
 * Lowers the quantity shown in a TextView by one per click, parsing its text and writing the new
 * value back.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;
import android.widget.TextView;

class DecreaseNumberClickListener implements View.OnClickListener {
    final AdvanceSaleDetailActivity activity;
    final TextView numberView;

    DecreaseNumberClickListener(AdvanceSaleDetailActivity activity, TextView numberView) {
        this.activity = activity;
        this.numberView = numberView;
    }

    @Override
    public void onClick(View v) {
        // Text that is not an integer makes valueOf throw NumberFormatException.
        int num = Integer.valueOf(numberView.getText().toString());
        // The floor is 1: at "1" the text is left unchanged.
        if (num > 1) {
            num--;
            numberView.setText(String.valueOf(num));
        }
    }
}
