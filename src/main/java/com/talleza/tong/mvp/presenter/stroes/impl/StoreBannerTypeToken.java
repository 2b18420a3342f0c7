/*
 * Gives Gson the generic type List<StoreBannerBean> when StoreMainPresenter reads the cached
 * banner JSON.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.store.StoreBannerBean;

import java.util.List;

class StoreBannerTypeToken extends TypeToken<List<StoreBannerBean>> {
    final StoreMainPresenter presenter;

    StoreBannerTypeToken(StoreMainPresenter presenter) {
        // Gson's TypeToken reads the type argument from this subclass's generic superclass, which
        // is why a named subclass is used instead of a plain instance.
        super();
        this.presenter = presenter;
    }
}
