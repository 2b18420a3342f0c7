/*
 * Orders MarketStatusBean rows by rate, with pairSort breaking ties, ascending or descending
 * according to the flag. For example, with ascending false, rate 0.05 against -0.02 gives -1, so
 * the higher rate comes first.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.Comparator;

class MarketRateComparator implements Comparator {
    final MarketMainActivity activity;
    private final boolean ascending;
    public MarketRateComparator(MarketMainActivity activity, boolean ascending) {
        this.activity = activity;
        this.ascending = ascending;
    }

    public int compareRate(MarketStatusBean o1, MarketStatusBean o2) {
        if (o1.getRate() == o2.getRate() && o1.getPairSort() == o2.getPairSort()) {
            // Zero comes only when both rate and pairSort match.
            return 0;
        }
        if (o1.getRate() > o2.getRate()|| (o1.getRate() == o2.getRate() && o1.getPairSort() > o2.getPairSort())) {
            return ascending ? 1 : -1;
        } else {
            // Reached when o1 has the lower rate, or an equal rate with a lower pairSort.
            return !ascending ? 1 : -1;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRate((MarketStatusBean) o1, (MarketStatusBean) o2);
    }
}
