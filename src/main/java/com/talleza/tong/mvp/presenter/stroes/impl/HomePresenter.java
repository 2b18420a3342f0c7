/*
 * Drives the home screen: home data backed by a preference cache, home blocks, recommended goods
 * pages and a tip-task request. Each request is handled by its own observer class, which reads
 * this presenter's view, cache, cacheKey or tipTaskId. The cache key prefix plus a stored id names
 * the saved home data; HomeDataObserver writes it and loadHomeData reads it back.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.home.HomeData;
import com.talleza.tong.mvp.presenter.stroes.StoreRecommendContract;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class HomePresenter extends StorePresenter<HomeData> implements StoreRecommendContract {
    String cacheKey = "HOME_DATA";
    final PreferenceHelper cache;
    String tipTaskId;

    public HomePresenter(Activity activity) {
        super(activity);
        this.cache = new PreferenceHelper(activity.getApplicationContext());
    }

    @Override
    public io.reactivex.Observable<ResponseBean<HomeData>> buildRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<HomeData>> buildExtraRequest() {
        return null;
    }

    public void loadRecommend(int page) {
        io.reactivex.Observable request = getStoreUrl(this.mContext).getIndexRecommendGoodsNew("-1", page);
        // Only the first page shows the progress indicator, while RecommendListObserver hides it
        // on success and on error for every page.
        if (page == 1) {
            this.view.showProgress("");
        }
        convert(request, new RecommendListObserver(this, page));
    }

    public void loadHomeData(boolean loadFromCache) {
        // The id defaults to "0" and is handed to HomeDataObserver so the save uses the same key
        // as this read.
        String id = this.cache.getString("id", "0");
        // Show the cached copy first, then refresh from the server
        if (loadFromCache) {
            String data = this.cache.getString(this.cacheKey + id, "");
            if (!TextUtils.isEmpty(data)) {
                try {
                    HomeData homeData = new Gson().fromJson(data, new HomeDataTypeToken(this).getType());
                    if (homeData != null) {
                        ((HomeView) this.view).showHomeData(homeData);
                    }
                } catch (Exception e) {
                    // A cached string that fails to parse is logged and skipped, and the network
                    // request below still runs.
                    e.printStackTrace();
                }
            }
        }
        io.reactivex.Observable request = getServerApi(this.mContext).getAppIndex();
        // A null request means nothing is sent and no observer is created.
        if (request != null) {
            convert(request, new HomeDataObserver(this, id), false);
        }
    }

    public void loadHomeBlocks() {
        io.reactivex.Observable request = getServerApi(this.mContext).getDataIndex();
        this.view.showProgress("");
        convert(request, new HomeBlockObserver(this));
    }

    public void loadTipTask() {
        // TipTaskObserver clears tipTaskId after a success, so a later call sends nothing until
        // the id is set again.
        if (!TextUtils.isEmpty(this.tipTaskId)) {
            convert(getServerApi(this.mContext).markNewsRead(this.tipTaskId), new TipTaskObserver(this), false);
        }
    }
}
