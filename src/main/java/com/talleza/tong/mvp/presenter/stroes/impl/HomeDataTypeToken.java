/*
 * Captures the HomeData type for Gson when HomePresenter parses cached home data; the stored
 * presenter is not read here.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.home.HomeData;

class HomeDataTypeToken extends TypeToken<HomeData> {
    final HomePresenter presenter;

    HomeDataTypeToken(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }
}
