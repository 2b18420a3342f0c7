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
    public int compareByVolume(final MarketStatusBean o1, final MarketStatusBean o2) {
        // Returns 0 for equal entries, otherwise 1 or -1. Ascending returns 1 when the
        // first bean has the larger volume, or equal volume and larger pair sort. Descending flips
        // both results.
        if (o1.getCounterVolume() == o2.getCounterVolume() && o1.getPairSort() == o2.getPairSort()) {
            return 0;
        }
        int result = -1;
        if (o1.getCounterVolume() > o2.getCounterVolume() || (o1.getCounterVolume() == o2.getCounterVolume() && o1.getPairSort() > o2.getPairSort())) {
            return this.ascending ? 1 : result;
        }
        if (!this.ascending) {
            result = 1;
        }
        return result;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        return this.compareByVolume((MarketStatusBean) o1, (MarketStatusBean) o2);
    }
}
