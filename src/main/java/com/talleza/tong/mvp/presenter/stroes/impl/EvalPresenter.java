/*
 * Loads the pre-comment data of an order item, posts its evaluation and holds helpers for image
 * uploads. load() fetches getPreComment for itemId, and fetchUploadToken hands the goods list to
 * EvalUploadObserver. createUploadTask wraps one image and a token as an ImageUploadTask, and
 * submitEvals posts the comment text for the same itemId to EvalResultObserver.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.UploadImageBean;
import com.talleza.tong.mvp.presenter.stroes.StoreUploadImageContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EvalPresenter extends StorePresenter<CartGoodsItemBean> implements StoreUploadImageContract {
    private String itemId;
    /**
     * This field and the ones below are package-private, so the observers and upload tasks in this
     * package can reach the shared upload state.
     */
    int pendingUploads;
    JSONObject evalJson;
    final UploadManager uploadManager = new UploadManager();
    List<UploadImageBean> uploadImages = new ArrayList<>();
    /**
     * Each presenter gets its own fixed pool of three threads, so at most three submitted tasks
     * run at once.
     */
    final ExecutorService executor = Executors.newFixedThreadPool(3);
    final String userId;

    public EvalPresenter(Activity activity) {
        super(activity);
        // Read once, at construction; when "id" is absent, userId is an empty string.
        userId = new PreferenceHelper(activity).getString("id", "");
    }

    @Override
    public io.reactivex.Observable<ResponseBean<CartGoodsItemBean>> buildRequest() {
        // setItemId must come before load(). submitEvals posts against the same itemId.
        return getStoreUrl(mContext).getPreComment(itemId);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<CartGoodsItemBean>> buildExtraRequest() {
        return null;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void fetchUploadToken(final List<CartGoodsBean> data) {
        convert(getStoreUrl(mContext).fetchQiniuUploadToken(),
                new EvalUploadObserver(this, data),
                false);
    }


    final Runnable createUploadTask(final UploadImageBean image, String token) {
        return new ImageUploadTask(this, image, token);
    }

    final void submitEvals(String content) {
        convert(getStoreUrl(mContext).createComment(itemId, content),
                new EvalResultObserver(this),
                false);
    }
}
