/*
 * Adds a result count, clearing, search enabling and page display to search results.
 */
package com.talleza.tong.mvp.views.friend;

public interface NewsGoodsResultView extends SearchResultView {
    void showCount(int count);

    void clearResults();

    void setSearchEnabled(boolean enabled);

    void showPage(int pageIndex);

}
