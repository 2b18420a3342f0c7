/*
 * Declares callbacks for cart entry changes, each keyed by the entry's position: check state,
 * position with a select tag, price, and stock.
 */
package com.talleza.tong.adapter;

public interface OnCartNumChangeListener {

    void onCheckChanged(int position, boolean isCollected);

    void onPositionChanged(int position, int selectTag);

    void onPriceChanged(int position, int num, long count, int type);

    void onStockChanged(int position, int num, long count, boolean isAdd);
}
