/*
 * Loads older chart data when the K-line chart asks for more, by asking the presenter for K-lines
 * of the currently selected period.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineChartView.KChartRefreshListener;
import com.github.fujianlian.klinechart.entity.KLineEntity;

class KLineLandLoadMoreListener implements KChartRefreshListener {

  final KLineDetailLandActivity activity;

  KLineLandLoadMoreListener(KLineDetailLandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreBegin(KLineChartView chartView) {
    // The boundary is the t value of dataList's first element, so the list must hold at least one
    // entry when the chart fires this callback.
    this.activity.presenter.requestKLine(this.activity.periods[this.activity.selectedPeriod], 0L,
        ((KLineEntity) this.activity.dataList.get(0)).getT(), false, true, true);
  }
}
