package com.talleza.tong.widget;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final FriendSearchBar searchBar;

    SearchClickListener(FriendSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click; with no listener set, it does nothing.
        if (searchBar.addFriendListener != null) {
            searchBar.addFriendListener.onAction();
        }
    }
}
