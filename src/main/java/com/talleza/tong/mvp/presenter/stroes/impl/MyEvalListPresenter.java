/*
 * Pages through the user's own evaluations: PagedPresenter.loadPage calls buildPageRequest with
 * the page number, which is forwarded to the comment list request.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.MyEvalListBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class MyEvalListPresenter extends PagedPresenter<MyEvalListBean> {
    public MyEvalListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<MyEvalListBean>> buildPageRequest(int page) {
        return getStoreUrl(this.mContext).getMyCommentList(page);
    }
}
