/*
 * Callback for a click on an item, given the position the caller stored.
 */
package com.talleza.tong.adapter;

public interface OnPositionClickListener2 {
    void onPositionClick(int position);
}
