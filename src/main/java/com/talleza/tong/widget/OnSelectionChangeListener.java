/*
 * Receives the whole set of selected positions after each selection change.
 */
package com.talleza.tong.widget;

import java.util.Set;

public interface OnSelectionChangeListener {

    void onSelectionChanged(Set<Integer> selectPosSet);
}
