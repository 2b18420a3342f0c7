/*
 * Callback that receives a tag's group index and its position within that group.
 */
package com.talleza.tong.adapter;

public interface OnTagSelectListener {
    void onSelect(int group, int position);
}
