/*
 * Callbacks a presenter uses to hand like, share and task-hint results, each as a TipTaskBean, and
 * request failures back to the news detail screen.
 */
package com.talleza.tong.mvp.views.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

public interface NewsDetailView extends MegaStoreView {

    void onLikeResult(TipTaskBean tipTaskBean);

    void onRequestError(Throwable throwable);

    void onShareResult(TipTaskBean tipTaskBean);

    /**
     * 任务达成提示
     */
    void onTaskHint(TipTaskBean tipTaskBean);
}
