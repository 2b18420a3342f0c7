/*
 * Receives goods or news search results, each paired with the keyword and the search text that
 * produced them.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

public interface SearchResultView extends BaseView {
    void showGoodsResults(String keyword, String searchText, GoodsDetailBean bean);

    void showNewsResults(String keyword, String searchText, NewsBean bean);

}
