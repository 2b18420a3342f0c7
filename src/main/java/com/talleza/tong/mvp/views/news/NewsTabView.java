/*
 * Callbacks for the news column tab screen: columns loaded and request errors.
 */
package com.talleza.tong.mvp.views.news;

import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;

public interface NewsTabView extends BaseListMvpView {

    void showColumnsLoaded();
    void onRequestError(Throwable throwable);
}
