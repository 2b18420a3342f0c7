package com.talleza.tong.mvp.presenter.stroes;

/**
 * Presenter contract for upload image.
 */
public interface StoreUploadImageContract extends PresenterContract {
}
