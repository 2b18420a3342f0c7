/*
 * A PersonListView whose methods all do nothing, for places that need such a view but show no
 * results.
 */
package com.talleza.tong.util.scan;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.views.friend.PersonListView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class EmptyPfofileView implements PersonListView {
    @Override
    public void showPerson(List<PersonEntity> personEntityList) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    public void showNetError() {

    }

    /**
     * Returns null rather than a lifecycle transformer, so any caller that composes with it gets
     * null.
     */
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    public void showGetPresonFailed(String msg) {

    }

    public void showProgress(String msg, int currentProgress) {

    }
}
