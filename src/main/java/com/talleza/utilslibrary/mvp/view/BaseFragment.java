/*
 * Base fragment that inflates getLayoutRes and then calls its hooks in one order: bind views, base
 * injection, subclass injection, presenter, views, data. Views are unbound in onDestroyView.
 * showProgress, hideProgress and showToast are passed on to the host activity only when it
 * implements BaseView, and otherwise do nothing.
 */
package com.talleza.utilslibrary.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：按固定顺序调用子类的钩子，加载提示交给宿主 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root of the inflated layout; it is set before onBaseBind and stays set after onDestroyView.
     */
    public View mFragmentView;

    /**
     * 分页加载的页码，从 1 开始
     */
    public int pageIndex = 1;

    public abstract int getLayoutRes();

    public abstract void initViews();

    public abstract void initPresenter();

    public abstract void initData();

    public abstract void initDagger();

    protected abstract void onBaseBind();

    protected abstract void onBaseUnBind();

    protected abstract void onInitBaseDagger();

    /**
     * 顺序：加载布局、绑定视图、注入、initPresenter、initViews、initData
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        mFragmentView = inflater.inflate(getLayoutRes(), container, false);
        // Views are bound before injection and presenter setup, so initViews and initData can
        // already use them.
        onBaseBind();
        onInitBaseDagger();
        initDagger();
        initPresenter();
        initViews();
        initData();
        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens after super, once the view hierarchy is being torn down.
        onBaseUnBind();
    }

    public void showProgress(String msg) {
        FragmentActivity activity = getActivity();
        // If the host does not implement BaseView, nothing is shown and no error is raised.
        if (activity instanceof BaseView) {
            ((BaseView) activity).showProgress(msg);
        }
    }

    public void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).hideProgress();
        }
    }

    public void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).showToast(msg);
        }
    }
}
