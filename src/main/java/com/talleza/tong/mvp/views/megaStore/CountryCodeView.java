/*
 * Callbacks for a country code screen: the loaded code list, two separate Throwable error
 * callbacks, and hiding the loading animation.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CountryCodeBean;

import java.util.List;

public interface CountryCodeView extends MegaStoreView {
    /**
     * 隐藏正在加载动画
     */
    void dismissLoading();

    void showCountryCodes(List<CountryCodeBean> data);

    void showCountryCodesError(Throwable e);

    void showError6(Throwable e);
}
