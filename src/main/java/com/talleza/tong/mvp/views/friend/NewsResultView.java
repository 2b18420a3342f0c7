/*
 * Adds clearing of shown news to the search result callbacks.
 */
package com.talleza.tong.mvp.views.friend;

public interface NewsResultView extends SearchResultView {

    void clearNews();

}
