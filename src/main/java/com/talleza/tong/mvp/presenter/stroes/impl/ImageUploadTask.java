/*
 * Runnable queued on EvalPresenter's executor for one image: it uploads the local file under its
 * prepared key with the given token, and UploadCompleteHandler counts the result.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.UploadImageBean;

class ImageUploadTask implements Runnable {
    final EvalPresenter presenter;
    final UploadImageBean image;
    final String token;

    ImageUploadTask(EvalPresenter evalPresenter, UploadImageBean uploadImageBean, String token) {
        this.presenter = evalPresenter;
        this.image = uploadImageBean;
        this.token = token;
    }

    @Override
    public void run() {
        this.presenter.uploadManager.put(this.image.getSourceUrl(), this.image.getKey(), this.token, new UploadCompleteHandler(this), null);
    }
}
