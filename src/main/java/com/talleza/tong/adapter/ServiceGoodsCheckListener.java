/*
 * Callback told the row position and new check state when a goods row is tapped.
 */
package com.talleza.tong.adapter;

public interface ServiceGoodsCheckListener {
    void onCheckChanged(int pos, boolean isCheck);
}
