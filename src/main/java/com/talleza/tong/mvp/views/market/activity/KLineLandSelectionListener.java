/*
 * Keeps the landscape header in step with the chart's touch selection. Selecting a point swaps in
 * the detail row, filled with that candle's open, high, low, close and time. When the selection
 * disappears, the selector row comes back.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

import com.github.fujianlian.klinechart.BaseKLineChartView;
import com.github.fujianlian.klinechart.BaseKLineChartView.OnSelectedChangedListener;
import com.github.fujianlian.klinechart.entity.KLineEntity;

class KLineLandSelectionListener implements OnSelectedChangedListener {

  final KLineDetailLandActivity activity;

  KLineLandSelectionListener(KLineDetailLandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectedChanged(BaseKLineChartView chartView, Object point, int index) {
    // Skipped while the activity is finishing, so callbacks that arrive during teardown do not
    // touch its views.
    if (!this.activity.isFinishing()) {
      // The chart passes its point as an Object. A null point leaves the current display
      // unchanged.
      KLineEntity entity = (KLineEntity)point;
      if (entity != null) {
        // The detail row replaces the selector row.
        this.activity.ll_detail.setVisibility(View.VISIBLE);
        this.activity.ll_select.setVisibility(View.GONE);
        // String.valueOf on an already concatenated string just returns it; the Chinese prefixes
        // label open, high, low and close in that order.
        this.activity.tv_open.setText(String.valueOf("开 " + entity.getO()));
        this.activity.tv_height.setText(String.valueOf("高 " + entity.getH()));
        this.activity.tv_low.setText(String.valueOf("低 " + entity.getL()));
        this.activity.tv_close.setText(String.valueOf("收 " + entity.getC()));
        this.activity.tv_time.setText(entity.getS());
      }
    }

  }

  @Override
  public void onSelectedDisappear() {
    // Also guarded by isFinishing, so the row swap back is skipped during teardown.
    if (!this.activity.isFinishing()) {
      this.activity.ll_detail.setVisibility(View.GONE);
      this.activity.ll_select.setVisibility(View.VISIBLE);
    }

  }
}
