/*
 * Passes the hot keyword list from KeywordPresenter.loadKeywords to the view after base handling,
 * and on failure shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class KeywordObserver extends ApiSubscriber {
    final KeywordPresenter presenter;

    KeywordObserver(KeywordPresenter keywordPresenter) {
        this.presenter = keywordPresenter;
    }

    public void onKeywordsLoaded(List<String> list) {
        super.onNext(list);
        this.presenter.view.showKeywords(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        // A raw cast: the list elements are not checked here to be strings.
        onKeywordsLoaded((List) t);
    }
}
