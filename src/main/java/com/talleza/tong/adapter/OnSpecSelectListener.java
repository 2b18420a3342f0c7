/*
 * A callback that reports which spec tag changed, and whether it was selected (1) or unselected
 * (0), as SpecsTagAdapter passes them.
 */
package com.talleza.tong.adapter;

public interface OnSpecSelectListener {

    void onSelectionChanged(int selectPosition, int addOrRemove);
}
