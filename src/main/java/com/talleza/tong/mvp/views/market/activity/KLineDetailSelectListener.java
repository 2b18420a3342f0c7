/*
 * Shows the open, high, low, close and amount figures of the bar the user presses in the K-line
 * chart, swapping the ll_select row for the ll_detail row. It swaps back when the selection
 * disappears. Both callbacks stop early once the activity is finishing, so a closing screen's
 * views are left alone.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.github.fujianlian.klinechart.BaseKLineChartView;
import com.github.fujianlian.klinechart.BaseKLineChartView.OnSelectedChangedListener;
import com.github.fujianlian.klinechart.entity.KLineEntity;

import android.view.View;

class KLineDetailSelectListener implements OnSelectedChangedListener {
    final KLineDetailActivity activity;
    KLineDetailSelectListener(KLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedChanged(BaseKLineChartView view, Object point, int index) {
        if (activity.isFinishing()) {
            return;
        }

        // The chart passes its entry as Object, so anything other than a KLineEntity would throw
        // here. A null point leaves both rows as they are.
        KLineEntity data = (KLineEntity) point;
        if (data != null) {
            activity.ll_detail.setVisibility(View.VISIBLE);
            activity.ll_select.setVisibility(View.GONE);
            // Each text is a one-character label followed by the value; for example, a close of
            // 12.5 shows as "收 12.5".
            activity.tv_open.setText(String.valueOf("开 " + data.getO()));
            activity.tv_height.setText(String.valueOf("高 " + data.getH()));
            activity.tv_low.setText(String.valueOf("低 " + data.getL()));
            activity.tv_close.setText(String.valueOf("收 " + data.getC()));
            activity.tv_num.setText(String.valueOf("额 " + data.getVolume()));
            activity.tv_time.setText(data.getS());
        }
    }

    @Override
    public void onSelectedDisappear() {
        if (activity.isFinishing()) {
            return;
        }
        activity.ll_detail.setVisibility(View.GONE);
        activity.ll_select.setVisibility(View.VISIBLE);
    }
}
