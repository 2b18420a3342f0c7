/*
 * Sorts PageItemInfo objects by ascending position; equal positions compare as 0.
 */
package com.talleza.tong.widget;

import java.util.Comparator;

final class ItemComparator implements Comparator<PageItemInfo> {
    @Override
    public int compare(final PageItemInfo lhs, final PageItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
