/*
 * Orders MarketStatusBean rows by price, with pairSort breaking ties, ascending or descending
 * according to the flag. For example, with ascending true, price 2.0 against 1.5 gives 1, so 1.5
 * sorts first. With equal prices, pairSort 3 against 5 gives -1.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.Comparator;

class MarketPriceComparator implements Comparator {
    final MarketMainActivity activity;
    private final boolean ascending;
    public MarketPriceComparator(MarketMainActivity activity, boolean ascending) {
        this.activity = activity;
        this.ascending = ascending;
    }

    public int comparePrice(MarketStatusBean o1, MarketStatusBean o2) {
        if (o1.getPrice() == o2.getPrice() && o1.getPairSort() == o2.getPairSort()) {
            // Zero comes only when both price and pairSort match.
            return 0;
        }
        if (o1.getPrice() > o2.getPrice()|| (o1.getPrice() == o2.getPrice() && o1.getPairSort() > o2.getPairSort())) {
            return ascending ? 1 : -1;
        } else {
            // Reached when o1 is cheaper, or equal in price with a lower or equal pairSort; the
            // sign mirrors the branch above.
            return !ascending ? 1 : -1;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparePrice((MarketStatusBean) o1, (MarketStatusBean) o2);
    }
}
