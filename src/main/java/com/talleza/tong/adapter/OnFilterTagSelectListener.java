/*
 * Receives tag selection changes as a filter group index plus the tag's index within that group.
 */
package com.talleza.tong.adapter;

public interface OnFilterTagSelectListener {
    void onTagSelected(int parent, int position);
    void onTagUnselected(int parent, int position);
}
