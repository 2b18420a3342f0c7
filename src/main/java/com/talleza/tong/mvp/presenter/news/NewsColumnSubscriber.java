/*
 * Handles the news column list response. Results that arrive after the activity starts finishing
 * are dropped. Otherwise a non-null list is cached as JSON under NEWS_COLUMN_DATA and then passed
 * to the view.
 */
package com.talleza.tong.mvp.presenter.news;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.news.NewsColumnBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class NewsColumnSubscriber extends ApiSubscriber {

	final NewsColumnPresenter newsColumnPresenter;

	NewsColumnSubscriber(NewsColumnPresenter newsColumnPresenter) {
		this.newsColumnPresenter = newsColumnPresenter;
	}

	public void onColumnsLoaded(List<NewsColumnBean> newsColumnBeans) {
		// Skips both the cache write and the view update when the screen is closing.
		if (newsColumnPresenter.activity.isFinishing()) return;
		// A null list is not cached, but it is still passed to the view.
		if (newsColumnBeans != null) {
			Gson gson = new Gson();
			newsColumnPresenter.cache.putValue("NEWS_COLUMN_DATA", gson.toJson(newsColumnBeans));
		}
		newsColumnPresenter.view.showBaseInfo(newsColumnBeans);
	}

	@Override
	public void onError(Throwable t) {
		// Errors are ignored while the activity is finishing, and the base handler does not run
		// either.
		if (newsColumnPresenter.activity.isFinishing()) return;
		super.onError(t);
		newsColumnPresenter.view.showBaseErr(t);
	}

	@Override
	public void onNext(Object value) {
		onColumnsLoaded((List<NewsColumnBean>) value);
	}
}
