/*
 * Callback receiving the index of the tapped row.
 */
package com.talleza.tong.adapter;

public interface OnPositionClickListener {
    void onPositionClick(int position);
}
