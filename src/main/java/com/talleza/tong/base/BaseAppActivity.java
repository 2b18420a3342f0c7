/*
 * Base activity for the app. It builds a Dagger ActivityComponent from an ActivityModule bound to
 * this activity and the application-wide component. Once content is in place, it binds ButterKnife
 * views and then runs the subclass's injection and presenter setup in that order. It unbinds on
 * destroy and gives empty defaults for the list-data callbacks.
 */
package com.talleza.tong.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talleza.tong.TongApp;
import com.talleza.tong.di.ActivityComponent;
import com.talleza.tong.di.ActivityComponentImpl;
import com.talleza.tong.di.module.ActivityModule;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.mvp.view.ListDataView;

/**
 *  Activity 基类
 *
 */

public abstract class BaseAppActivity extends BaseActivity implements ListDataView {
    //dagger注入
    public ActivityComponent mActivityComponent;

    private Unbinder unbinder;

    public abstract void initPresenter();

    public abstract void initDagger();

    @Override
    protected void onSubCreatePrepare() {
        // The component is kept in a public field because BaseAppFragment reads mActivityComponent
        // to build its own child component.
        mActivityComponent = ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appDependency(TongApp.getAppComponent())
                .build();
    }

    @Override
    protected void onSubAfterInitContentView() {
        // Binding comes first so initDagger and initPresenter can already use bound views.
        unbinder = ButterKnife.bind(this);
        // Injection runs before initPresenter, so a presenter set up there can rely on injected
        // members.
        initDagger();
        initPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onSubAfterInitContentView.
        unbinder.unbind();
    }


    /**
     * Empty defaults let subclasses override only the ListDataView callbacks they use.
     */
    @Override
    public void loadData(int type, Object data) {

    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {

    }
}
