/*
 * Orders spec values by ascending item id. It compares with explicit greater-than and less-than
 * tests rather than subtraction, so large ids cannot overflow.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.model.store.SpecValueBean;

import java.util.Comparator;

class SpecValueItemIdComparator implements Comparator {
    final CartSpecsActivity activity;

    SpecValueItemIdComparator(CartSpecsActivity activity) {
        this.activity = activity;
    }

    public int compareByItemId(SpecValueBean o1, SpecValueBean o2) {
        if (o1.getItem_id() > o2.getItem_id()) {
            return 1;
        } else if (o1.getItem_id() < o2.getItem_id()) {
            return -1;
        } else
            return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be SpecValueBean, or the cast throws ClassCastException. The
        // activity field plays no part in the comparison.
        return compareByItemId((SpecValueBean) o1, (SpecValueBean) o2);
    }
}
