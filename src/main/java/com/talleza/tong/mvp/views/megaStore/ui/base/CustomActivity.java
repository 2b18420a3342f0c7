/*
 * Base activity for store screens that pairs a StorePresenter with typed display callbacks. It
 * routes the base lifecycle hooks to abstract ones: initContentView sets the subclass layout,
 * initPresenter attaches the subclass presenter, and initViewsAndListener calls initViewRx.
 * initData makes the status bar transparent before calling initDataRx. Presenter results arrive
 * through showBaseInfo and showBaseErr and are passed on to showInfo and showError.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

/**
 * Activity基本框架
 *
 */

public abstract class CustomActivity<T> extends BaseAppActivity implements
        MegaStoreView {

    public StorePresenter mPresenter;

    /**
     * 获取布局
     */
    protected abstract int getLayoutID();

    /**
     * 获取P层
     */
    protected abstract StorePresenter getPresenter();

    @Override
    protected void initData() {
        // The status bar flags and colour need API 21; on older devices only initDataRx runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout-fullscreen lets content draw under the status bar, and light-status-bar asks
            // for dark status icons so they stay visible on light content.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        initDataRx();
    }

    /**
     * 初始化数据
     */
    protected abstract void initDataRx();

    /**
     * 初始化展示
     */
    protected abstract void initViewRx();

    /**
     * 刷新
     */
    public void refreshData() {
        // Does nothing until initPresenter has stored a non-null presenter; otherwise loadExtra is
        // requested before load.
        if (mPresenter != null) {
            mPresenter.loadExtra();
            mPresenter.load();
        }
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void initContentView() {
        setContentView(getLayoutID());
    }

    @Override
    public void initViewsAndListener() {
        initViewRx();
    }

    /**
     * 显示错误信息
     */
    protected abstract void showError(Throwable e);

    /**
     * 显示数据
     *
     * @param info 显示数据
     */
    protected abstract void showInfo(T info);

    @Override
    public void loadData(int flag, Object o) {

    }

    @Override
    public void loadMoreData(int flag, Object o) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void showBaseInfo(Object o) {
        // The cast to T is unchecked, so a wrong type fails only where showInfo uses the value;
        // any exception from showInfo leads to a second call with null, so subclasses must accept
        // null.
        try {
            showInfo((T) o);
        } catch (Exception e) {
            showInfo(null);
        }
    }


    @Override
    public void showBaseErr(Throwable e) {
        showError(e);
    }

    public void showBaseEmpty(String msg) {
    }

}
