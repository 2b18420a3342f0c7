/*
 * Sends goods-detail requests, each through its own method and callback: details, collect,
 * uncollect and paged recommendations. buildRequest and buildExtraRequest return null, so the
 * inherited load() and loadExtra() send nothing here.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.stroes.StoreGoodsContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

/**
 * Presenter of goods detail and recommends.
 */
public class GoodsDetailPresenter extends StorePresenter implements StoreGoodsContract {
    /**
     * True while a recommendations page is in flight. loadRecommends sets it, and
     * LoadRecommendsCallback clears it on success or error.
     */
    boolean loading;

    public GoodsDetailPresenter(Activity mContext) {
        super(mContext);
    }

    @Override
    public io.reactivex.Observable<ResponseBean> buildRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean> buildExtraRequest() {
        return null;
    }

    public void loadGoodsDetail(String goodsId) {
        convert(getStoreUrl(activity).getGoodsInfo(goodsId),
                new GoodsDetailCallback(this),
                false);
    }

    public void collectGoods(String goodsId) {
        convert(getStoreUrl(activity).addCollect(String.valueOf(goodsId)),
                new GoodsCollectCallback(this),
                false);
    }

    public void cancelCollect(String goodsId) {
        convert(getStoreUrl(activity).deleteCollect(String.valueOf(goodsId)),
                new GoodsCancelCallback(this),
                false);
    }

    public void loadRecommends(final String goodsId,final int page) {
        // A call made while loading, or after the activity starts finishing, is dropped rather
        // than queued: asking for page 2 while page 1 is pending does nothing.
        if (!loading && !activity.isFinishing()) {
            loading = true;
            convert(getStoreUrl(activity).getIndexRecommendGoods(String.valueOf(goodsId), page),
                    new LoadRecommendsCallback(this, page),
                    false);
        }
    }

}
