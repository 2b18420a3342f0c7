/*
 * Base fragment for store screens that attaches a StorePresenter and routes the base hooks to
 * abstract ones. initData calls initDataRx, initViews calls initViewRx and initPresenter attaches
 * the subclass presenter. Presenter results and errors reach the typed showInfo and showError
 * through showBaseInfo and showBaseErr.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Fragment基本框架
 *
 */

public abstract class CustomFragment<T> extends BaseAppFragment implements
        MegaStoreView {

    public StorePresenter mPresenter;
    public FragmentActivity mContext;

    /**
     * 获取布局
     */
    protected abstract int getLayoutID();

    /**
     * 获取P层
     */
    protected abstract StorePresenter getPresenter();

    @Override
    public int getLayoutRes() {
        // mContext is set only when the layout id is requested, so it stays null before that call.
        mContext = getActivity();
        return getLayoutID();
    }


    @Override
    public void initDagger() {

    }

    @Override
    public void initData() {
        initDataRx();
    }

    @Override
    public void initPresenter() {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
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
        // Requires a non-null presenter from initPresenter; loadExtra is always requested before
        // load.
        if (mPresenter != null) {
            mPresenter.loadExtra();
            mPresenter.load();
        }
    }

    @Override
    public void initViews() {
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
    @SuppressWarnings("unchecked")
    public void showBaseInfo(Object o) {
        try {
            // Any exception thrown by showInfo is passed on to showError.
            showInfo((T) o);
        } catch (Exception e) {
            showError(e);
        }
    }

    public void showNetError() {

    }

    @Override
    public void showBaseErr(Throwable e) {
        showError(e);
    }

    public void showBaseEmpty(String msg) {

    }

    /**
     * Searches inside mFragmentView rather than the activity; the method's own T shadows the class
     * parameter, and the cast is unchecked, so a wrong target type throws ClassCastException at
     * the caller.
     */
    public <T extends View> T findViewById(int id){
        return (T) mFragmentView.findViewById(id);
    }

    public LifecycleTransformer<T> bindToLife() {
        return null;
    }

}
