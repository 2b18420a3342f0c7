/*
 * Receives the current search text and a signal that a search began.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface FriendSearchView extends BaseView{

    void onSearchText(String searchText);

    void onSearchStart();

}
