/*
 * Generic view contract that delivers either a typed result or a text message.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface ResultView<T> extends BaseView {
    void showResult(T result);

    void showMessage(String message);
}
