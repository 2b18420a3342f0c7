package com.talleza.utilslibrary.mvp.presenter;

/**
 * Minimal presenter contract; detachView is its only required method.
 */
public interface Presenter {
    void detachView();
}
