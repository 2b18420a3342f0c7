package com.talleza.utilslibrary.mvp.presenter;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Minimal presenter contract; detachView is its only required method.
 */
public interface Presenter {
    /** Optional: presenters that keep a view take it here. */
    default void attachView(BaseView view) {}

    void detachView();
}
