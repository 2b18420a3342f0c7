/*
 * Pages through the comments of one goods item, filtered by evalType, on top of PagedPresenter.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.EvalListBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class EvalListPresenter extends PagedPresenter<EvalListBean> {
    private String goodsId;
    private String evalType;

    public EvalListPresenter(Activity activity) {
        super(activity);
    }

    /**
     * goodsId and evalType are read each time a page is built, so set both before the first page;
     * unset values go out as null.
     */
    @Override
    public io.reactivex.Observable<ResponseBean<EvalListBean>> buildPageRequest(int page) {
            // Builds the store API from activity rather than mContext.
            return getStoreUrl(activity).getCommentList(goodsId,evalType, page);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }
}
