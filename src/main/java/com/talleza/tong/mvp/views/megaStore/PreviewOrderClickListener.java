/*
 * Starts the preview order screen from the detail activity. It passes the quantity read from the
 * number TextView and the loaded project detail as intent extras.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class PreviewOrderClickListener implements View.OnClickListener {
    final AdvanceSaleDetailActivity activity;
    final TextView numberView;

    PreviewOrderClickListener(AdvanceSaleDetailActivity activity, TextView numberView) {
        this.activity = activity;
        this.numberView = numberView;
    }

    @Override
    public void onClick(View v) {
        // Before project detail is loaded, a click starts nothing.
        if (activity.projectDetail != null) {
            // The TextView text must parse as an integer, or valueOf throws.
            int num = Integer.valueOf(numberView.getText().toString());
            Intent intent = new Intent(activity, AdvanceSalePreviewOrderActivity.class);
            intent.putExtra("goodsNum", num);
            intent.putExtra("goods", activity.projectDetail);
            activity.startActivity(intent);
        }
    }
}
