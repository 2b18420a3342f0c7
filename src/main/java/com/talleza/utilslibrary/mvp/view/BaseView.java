/*
 * Progress dialog and toast contract that BaseActivity implements for its screens.
 */
package com.talleza.utilslibrary.mvp.view;

public interface BaseView {

    void hideProgress();

    void showProgress(String pd);

    void showToast(String msg);

}
