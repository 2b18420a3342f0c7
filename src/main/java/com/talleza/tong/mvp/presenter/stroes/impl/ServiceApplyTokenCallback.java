/*
 * Receives the upload token for ServiceApplyPresenter's image chain, resets the presenter's
 * uploaded list and starts uploading at index 0 with the token, domain and prefix from the
 * response. A token error goes to the view as an apply failure, and no image is uploaded.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.QiNiuUploadTokenBean;
import com.talleza.tong.mvp.views.megaStore.ServicePreviewView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.Map;

class ServiceApplyTokenCallback extends ApiSubscriber<QiNiuUploadTokenBean> {
    final ServiceApplyPresenter presenter;
    /**
     * The caller's list of local image paths, passed on unchanged to uploadImages.
     */
    final ArrayList imageList;
    final Map params;

    ServiceApplyTokenCallback(ServiceApplyPresenter presenter, ArrayList imageList, Map params) {
        this.presenter = presenter;
        this.imageList = imageList;
        this.params = params;
    }

    @Override
    public void onNext(QiNiuUploadTokenBean token) {
        // Replaced before the first upload, so URLs from an earlier attempt are not joined into
        // this submission; ImageUploadHandler appends to this list.
        presenter.uploadedImages = new ArrayList<>();

        presenter.uploadImages(0, this.imageList,
                token.getToken(), token.getDomain(), token.getImg_pre(), this.params);
    }

    @Override
    public void onError(Throwable e) {
        ((ServicePreviewView) presenter.view).onApplyFailed(e.getMessage());
    }
}
