package com.talleza.tong.adapter;

/**
 * Row callbacks of one cart group (CartGoodsAdapter): the group index comes first, then the row.
 */
public interface CartCheckCallback extends OnCartNumChangeListener {

    void onCheckChanged(int groupIndex, int position, boolean check);
}
