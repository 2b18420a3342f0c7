/*
 * Loads the list of news columns for a view. It can first show a copy cached in preferences and
 * then asks the server. The cached JSON is parsed with Gson into column beans and passed to
 * view.showBaseInfo. The server observable goes to convert, where a NewsColumnSubscriber handles
 * the reply.
 */
package com.talleza.tong.mvp.presenter.news;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.news.NewsColumnBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

import io.reactivex.Observable;

public class NewsColumnPresenter extends StorePresenter<List<NewsColumnBean>> {
    final PreferenceHelper cache;

    public NewsColumnPresenter(Activity activity) {
        super(activity);
        this.cache = new PreferenceHelper(activity.getApplicationContext());
    }

    public void loadNewsColumns(boolean inCache) {
        // Show the cached columns first, then refresh them from the server
        if (inCache) {
            String cacheData = cache.getString("NEWS_COLUMN_DATA", "");
            if (!TextUtils.isEmpty(cacheData)) {
                try {
                    // A parse failure is caught and printed, so a corrupt cached copy never stops
                    // the server request below.
                    List<NewsColumnBean> list = new Gson().fromJson(cacheData, new NewsColumnTypeToken(this).getType());
                    if (list != null) {
                        view.showBaseInfo(list);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        Observable<ResponseBean<List<NewsColumnBean>>> info = getServerApi(mContext).getNewsColumns();
        // No request is made when the API hands back no observable.
        if (info != null) {
            convert(info, new NewsColumnSubscriber(this), false);
        }
    }

    @Override
    public Observable<ResponseBean<List<NewsColumnBean>>> buildRequest() {
        return null;
    }

    @Override
    public Observable<ResponseBean<List<NewsColumnBean>>> buildExtraRequest() {
        return null;
    }
}
