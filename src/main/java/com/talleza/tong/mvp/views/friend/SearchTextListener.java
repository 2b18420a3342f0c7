/*
 * Passes each query from the search bar straight to the conversation list's filter, so filtering
 * follows the text as typed.
 */
package com.talleza.tong.mvp.views.friend;

class SearchTextListener implements com.talleza.tong.widget.OnQueryListener {

    final FriendFragment fragment;

    SearchTextListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQuery(String content) {
        fragment.conversationListView.filter(content);
    }

}
