/*
 * Paged source for the current user's crowd assets. Each page request sends user_id from
 * preferences, a fixed limit of 10 and the page number.
 */
package com.talleza.tong.mvp.presenter.crowd;

import android.app.Activity;

import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrowdAssetLoader extends PagedPresenter<List<CrowdMineAssetBean>> {
    private final PreferenceHelper business;
    public CrowdAssetLoader(Activity activity) {
        super(activity);
        business = new PreferenceHelper(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<CrowdMineAssetBean>>> buildPageRequest(int page) {
        Map<String, String> params = new HashMap<>();
        // A missing "id" preference sends user_id "0" rather than skipping the request.
        params.put("user_id", business.getString("id", "0"));
        params.put("limit", String.valueOf(10));
        // For page 3 the params are user_id, limit "10" and page "3".
        params.put("page", String.valueOf(page));
        return getServerApi(mContext).getMyCrowdAssets(params);
    }
}
