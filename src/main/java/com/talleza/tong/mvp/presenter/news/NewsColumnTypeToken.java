/*
 * Subclassing Gson's TypeToken keeps the generic type List<NewsColumnBean> in the superclass
 * signature, where Gson can read it despite erasure.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.news.NewsColumnBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsColumnTypeToken extends TypeToken<List<NewsColumnBean>> {

	/**
	 * Holds the presenter that creates this token.
	 */
	final NewsColumnPresenter parent;

	NewsColumnTypeToken(NewsColumnPresenter parent) {
		this.parent = parent;
	}
}
