package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.Comparator;

/**
 * Raw Comparator: every element must be a MarketStatusBean, or compare throws ClassCastException.
 */
class MarketStatusComparator implements Comparator {
    final MarketMainActivity activity;
    private final boolean ascending;

    public MarketStatusComparator(final MarketMainActivity activity, final boolean ascending) {
        this.activity = activity;
        this.ascending = ascending;
    }

    // Orders by counter volume, ties broken by pair sort.
    public int compareByVolume(final MarketStatusBean marketStatusBean, final MarketStatusBean marketStatusBean2) {
        // Returns 0 for equal entries, otherwise 1 or -1. Ascending returns 1 when the
        // first bean has the larger volume, or equal volume and larger pair sort. Descending flips
        // both results.
        if (marketStatusBean.getCounterVolume() == marketStatusBean2.getCounterVolume() && marketStatusBean.getPairSort() == marketStatusBean2.getPairSort()) {
            return 0;
        }
        int n = -1;
        if (marketStatusBean.getCounterVolume() > marketStatusBean2.getCounterVolume() || (marketStatusBean.getCounterVolume() == marketStatusBean2.getCounterVolume() && marketStatusBean.getPairSort() > marketStatusBean2.getPairSort())) {
            return this.ascending ? 1 : n;
        }
        if (!this.ascending) {
            n = 1;
        }
        return n;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareByVolume((MarketStatusBean) o, (MarketStatusBean) o2);
    }
}
