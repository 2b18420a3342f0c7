/*
 * Callbacks for a paged news list: a like result tied to the row position, a share result tied to
 * the news id, and request errors.
 */
package com.talleza.tong.mvp.views.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;

public interface NewsListView extends BaseListMvpView {
    void onLikeResult(int position, TipTaskBean tipTaskBean);

    void onShareResult(TipTaskBean tipTaskBean, String newsId);

    void onRequestError(Throwable throwable);
}
