/*
 * Handles the search bar's clear action by emptying the search text and hiding the clear button
 * unless alwaysShowClear is set. It then calls onClear on areaSelectListener when one is
 * registered.
 */
package com.talleza.tong.widget;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final FriendSearchBar searchBar;

    ClearClickListener(FriendSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.searchContent.setText(null);
        if (!searchBar.alwaysShowClear) {
            searchBar.clearButton.setVisibility(View.GONE);
        }
        if (searchBar.areaSelectListener != null) {
            searchBar.areaSelectListener.onClear();
        }
    }
}
