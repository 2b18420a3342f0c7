/*
 * Callback that receives the adapter position of a clicked row.
 */
package com.talleza.tong.adapter;

public interface OnPositionClickListener3 {
    void onClick(int position);
}
