/*
 * A paged presenter over the user's collected items, where buildPageRequest builds the request for
 * a given page number using the token from setToken. Two extra methods each send one request and
 * return the result through StoreCollectCallback or StoreSearchCallback. Each skips sending when
 * its request observable is null.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.StoreCollectBean;
import com.talleza.tong.mvp.presenter.stroes.StoreSearchContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class StoreCollectPresenter extends PagedPresenter<StoreCollectBean> implements StoreSearchContract {
    private String token;

    public StoreCollectPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<StoreCollectBean>> buildPageRequest(int pageNo) {
        // Sends whatever token setToken last stored, so setToken must be called before pages are
        // loaded.
        return getStoreUrl(mContext).getMyCollect(token,pageNo);
    }

    /**
     * If clearInvalidCollect returns null, nothing is sent and no callback runs. The view then gets
     * neither a result nor an error.
     */
    public void loadAllCollects() {
        io.reactivex.Observable<ResponseBean<String>> request = getStoreUrl(mContext).clearInvalidCollect();
        if (request != null) {
            convert(request, new StoreCollectCallback(this),false);
        }
    }

    public void loadCollectsByKeyword(String keyword) {
        // The keyword is the only argument passed to deleteCollect.
        io.reactivex.Observable<ResponseBean<String>> request = getStoreUrl(mContext).deleteCollect(keyword);
        // A null observable means nothing is sent, and StoreSearchCallback never runs.
        if (request != null) {
            convert(request, new StoreSearchCallback(this),false);
        }
    }

    public void setToken(String token) {
        this.token = token;
    }
}
