/*
 * Pages through the stores a user follows, on top of PagedPresenter.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.FollowStoreBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class FollowStorePresenter extends PagedPresenter<FollowStoreBean> {
    String token;

    public FollowStorePresenter(Activity activity) {
        super(activity);
    }

    /**
     * The token is read each time a page is built, so setToken must come first; otherwise null is
     * sent.
     */
    @Override
    public io.reactivex.Observable<ResponseBean<FollowStoreBean>> buildPageRequest(int page) {
        return getStoreUrl(mContext).getUserStores(page, token);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
