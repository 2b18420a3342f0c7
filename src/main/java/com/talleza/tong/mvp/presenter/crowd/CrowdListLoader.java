/*
 * Paged source for crowd lists with ten items per page, where pageType 0, 1 or 2 picks the
 * getDoingCrowdList, getPreCrowdList or getOverCrowdList endpoint.
 */
package com.talleza.tong.mvp.presenter.crowd;

import android.app.Activity;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrowdListLoader extends PagedPresenter<List<CrowdListItemBean>> {
    /**
     * Defaults to 0, so without setPageType the doing list is requested; set it before a page is
     * built.
     */
    private int pageType;
    public CrowdListLoader(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<CrowdListItemBean>>>  buildPageRequest(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(10));
        params.put("page", String.valueOf(page));
        if (pageType == 0) {
            return getServerApi(mContext).getDoingCrowdList(params);
        } else if (pageType == 1) {
            return getServerApi(mContext).getPreCrowdList(params);
        } else if (pageType == 2) {
            return getServerApi(mContext).getOverCrowdList(params);
        }
        // Any pageType other than 0, 1 or 2 gives null instead of a request.
        return null;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
