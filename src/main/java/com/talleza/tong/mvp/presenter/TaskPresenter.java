/*
 * Loads task data. setView stores the activity, and loadTasks passes it to getServerApi and lets
 * TaskObserver deliver the result back to it. setView must run before loadTasks, since both steps
 * use view.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class TaskPresenter extends BaseRequestPresenter implements Presenter {
    BaseAppActivity view;

    public void setView(BaseView bView) {
        // A BaseView that is not a BaseAppActivity throws ClassCastException here.
        this.view = (BaseAppActivity) bView;

    }

    @Override
    public void detachView() {
    }

    public void loadTasks() {
        this.convert(this.getServerApi(this.view).getTask(), new TaskObserver(this));
    }
}
