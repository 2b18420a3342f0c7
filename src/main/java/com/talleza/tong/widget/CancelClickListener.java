/*
 * Handles the search bar's cancel action by emptying the search text and hiding the clear button
 * unless alwaysShowClear is set. It then calls onCancel on searchListener when one is registered.
 */
package com.talleza.tong.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FriendSearchBar searchBar;

    CancelClickListener(FriendSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.searchContent.setText(null);
        if (!searchBar.alwaysShowClear) {
            searchBar.clearButton.setVisibility(View.GONE);
        }
        if (searchBar.searchListener != null) {
            searchBar.searchListener.onCancel();
        }
    }
}
