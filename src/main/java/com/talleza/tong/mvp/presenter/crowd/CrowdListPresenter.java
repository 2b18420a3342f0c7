/*
 * Loads one page of crowd data for an attached ListDataView. loadList maps a type code to an
 * endpoint: types 0 to 2 fetch crowd lists handled by CrowdListCallback, and type 3 fetches the
 * current user's assets handled by CrowdAssetCallback. Both callbacks reach the view through the
 * package-visible view field, so attachView must run before loadList.
 */
package com.talleza.tong.mvp.presenter.crowd;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class CrowdListPresenter extends BaseRequestPresenter implements CrowdView {

    /**
     * Set only by attachView; detachView leaves it in place.
     */
    ListDataView view;
    private final RxAppCompatActivity activity;
    private final PreferenceHelper business;

    public CrowdListPresenter(PreferenceHelper business, Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }


    /**
     * Type 3 also adds user_id from preferences, defaulting to "0", and any type outside 0 to 3
     * builds no request.
     */
    public void loadList(int type, String pageSize, String page) {
        view.showProgress("");

        io.reactivex.Observable observable = null;
        io.reactivex.Observable assetObserver = null;

        Map<String, String> params = new HashMap<>();
        params.put("limit", pageSize);
        params.put("page", page);
        switch (type) {
            case 0:
                observable = getServerApi(activity).getDoingCrowdList(params);
                break;
            case 1:
                observable = getServerApi(activity).getPreCrowdList(params);
                break;
            case 2:
                observable = getServerApi(activity).getOverCrowdList(params);
                break;
            case 3:
                params.put("user_id", business.getString("id", "0"));
                assetObserver = getServerApi(activity).getMyCrowdAssets(params);
                break;
        }
        // At most one of the two observables is set, so each valid call has exactly one callback
        // type.
        if (observable != null) {
            convert(observable, new CrowdListCallback(this, type));
        }
        if (assetObserver != null) {
            convert(assetObserver, new CrowdAssetCallback(this, type));
        }
    }

    public void attachView(BaseView baseView) {
        view = (ListDataView) baseView;
    }

    @Override
    public void detachView() {

    }
}
