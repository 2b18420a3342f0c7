/*
 * Continues ServiceApplyPresenter's one-at-a-time image upload chain after each upload finishes.
 * On success it resets the shared retry counter, records the domain-prefixed key and asks for the
 * next index. On failure it retries the same index, and once the counter has reached 3 it reports
 * failure to the view and stops. uploadImages builds a new handler for every upload, so the list,
 * token and params travel along the chain.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.ServicePreviewView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

class ImageUploadHandler implements UpCompletionHandler {
    final ServiceApplyPresenter presenter;
    final String domain;
    final int index;
    final ArrayList images;
    final String token;
    final String imgPrefix;
    final Map params;

    ImageUploadHandler(ServiceApplyPresenter presenter, String domain,int index, ArrayList images, String token, String imgPrefix, Map params) {
        this.presenter = presenter;
        this.domain = domain;
        this.index = index;
        this.images = images;
        this.token = token;
        this.imgPrefix = imgPrefix;
        this.params = params;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
        ServiceApplyPresenter nPresenter;
        int nIndex;
        if (responseInfo.isOK()) {
            presenter.retryCount = 0;
            // Plain concatenation with no separator added: domain "d/" and key "k" give "d/k".
            presenter.uploadedImages.add(domain + key);

            nPresenter = presenter;
            nIndex = index + 1;
        } else {
            //上传失败，最多重试3次
            if (presenter.retryCount == 3) {
                ((ServicePreviewView) presenter.view).onApplyFailed(responseInfo.error);
                return;
            } else {
                presenter.retryCount ++;
            }

            nPresenter = presenter;
            nIndex = index;
        }

        // When nIndex equals the list size, uploadImages submits the application instead of
        // uploading again.
        nPresenter.uploadImages(nIndex, images, token, domain, imgPrefix, params);
    }
}
