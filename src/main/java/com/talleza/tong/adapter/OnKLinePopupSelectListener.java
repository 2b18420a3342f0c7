/*
 * Callback for the index of the popup entry a user picked.
 */
package com.talleza.tong.adapter;

public interface OnKLinePopupSelectListener {
    void onItemSelected(int position);
}
