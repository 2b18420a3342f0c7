/*
 * Drives the store main page: banners (cached JSON shown first, then refreshed from the network),
 * navigation categories, paged recommended goods and the mall config. Responses go to
 * StoreBannerCallback, CategoryCallback, RecommendGoodsCallback and StoreConfigCallback, which
 * read the package-visible storeView and cache fields. attachView must run before
 * loadRecommendGoods and before any response arrives. buildRequest and buildExtraRequest return
 * null.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.tong.mvp.presenter.stroes.StoreShareContract;
import com.talleza.tong.mvp.views.megaStore.StoreView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 商城主页Presenter
 *
 */
public class StoreMainPresenter extends StorePresenter implements StoreShareContract {
    /**
     * Set by attachView and never cleared, since detachView does nothing.
     */
    StoreView storeView;
    PreferenceHelper cache;
    public StoreMainPresenter(Activity activity) {
        super(activity);
        // Built from the application context, so the preference helper does not hold the activity.
        cache = new PreferenceHelper(activity.getApplicationContext());
    }

    @Override
    public io.reactivex.Observable<ResponseBean> buildExtraRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean> buildRequest() {
        return null;
    }


    /**
     * Only page 1 shows progress, while RecommendGoodsCallback hides progress for every page. The
     * "-1" argument is passed as is.
     */
    public void loadRecommendGoods(int page) {
        io.reactivex.Observable observable = getStoreUrl(mContext)
                .getIndexRecommendGoodsNew("-1", page);
        if (page == 1) {storeView.showProgress(""); }

        convert(observable, new RecommendGoodsCallback(this, page));
    }

    public void loadCategories() {
        convert(getStoreUrl(mContext).getNavigationLists(1),
                new CategoryCallback(this));
    }

    public void loadStoreMain(boolean checkCache) {
        //读缓存
        if (checkCache) {
            // An empty default means nothing was cached, and then only the network banners appear.
            String cacheJson = cache.getString("STORE_BANNER_DATA", "");

            // Cached banners are shown before the network request starts, so the view may get
            // showBanners twice.
            if (!TextUtils.isEmpty(cacheJson)) {
                try {
                    Gson gson = new Gson();
                    List<StoreBannerBean> cacheData = gson.fromJson(cacheJson,
                            new StoreBannerTypeToken(this).getType());
                    if (cacheData != null) {
                        storeView.showBanners(cacheData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        io.reactivex.Observable o = getStoreUrl(mContext).getBannerList();
        convert(o, new StoreBannerCallback(this));

        // Runs every time, but it requests the config only while no consult account is cached.
        loadStoreConfig();
    }

    public void loadStoreConfig() {
        String account = cache.getString(AppConstants.CONSULT_ACCOUNT, "");
        // Once StoreConfigCallback stores a non-null account, this request is no longer made.
        if (TextUtils.isEmpty(account)) {
            convert(getStoreUrl(mContext).getMallConfig(),
                    new StoreConfigCallback(this), false);
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.storeView = (StoreView) view;
    }

    @Override
    public void detachView() {

    }
}
