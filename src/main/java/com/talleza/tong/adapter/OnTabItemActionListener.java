/*
 * Callback for a tapped tab: outer group position, child position, item.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.home.HomeTabItem;

public interface OnTabItemActionListener {
    void onItemAction(int position, int childPosition, HomeTabItem item);
}
