/*
 * Base store view: gets a result of type T, or an error.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface MegaStoreView<T> extends BaseView {
    void showBaseInfo(T t);
    void showBaseErr(Throwable throwable);
}
