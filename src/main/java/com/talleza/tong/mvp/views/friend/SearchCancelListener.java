/*
 * Resets the fragment's search state when the search bar's clear action fires.
 */
package com.talleza.tong.mvp.views.friend;

class SearchCancelListener implements com.talleza.tong.widget.OnClearListener {

    final FriendFragment fragment;

    SearchCancelListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClear() {
        fragment.resetSearch();
    }

}
