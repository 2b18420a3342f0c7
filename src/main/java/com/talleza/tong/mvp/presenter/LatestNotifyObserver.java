/*
 * Passes the count of new system messages from the API stream on to the main view.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * 新系统消息数：不为 0 时“我的”显示红点
 */
class LatestNotifyObserver extends ApiSubscriber<Integer> {
    final MainPresenter presenter;

    LatestNotifyObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer count) {
        // A null count becomes 0, so setCurrentTab always gets an int and unboxing cannot throw.
        presenter.view.setCurrentTab(count == null ? 0 : count);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed and the view is left as it was.
        e.printStackTrace();
    }
}
