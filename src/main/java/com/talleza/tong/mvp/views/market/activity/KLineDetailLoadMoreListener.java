/*
 * Chart listener that runs when the K-line chart asks for more bars. It asks the presenter for
 * bars at the selected interval, ending at the time of klineData's first entry.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineChartView.KChartRefreshListener;
import com.github.fujianlian.klinechart.entity.KLineEntity;

class KLineDetailLoadMoreListener implements KChartRefreshListener {
    final KLineDetailActivity activity;
    KLineDetailLoadMoreListener(KLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreBegin(KLineChartView chart) {
        // load older entries, ending at the earliest one already shown
        activity.presenter.loadKLine(activity.intervals[activity.selectedInterval],
                0L, ((KLineEntity) activity.klineData.get(0)).getT(), false, true, true);
    }
}
