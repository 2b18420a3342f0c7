/*
 * Delivers the like response for a news item to the presenter's view as a TipTaskBean, or delivers
 * the error. The presenter's view must implement NewsDetailView, because both paths cast to it.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.news.NewsDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class NewsTipSubscriber extends ApiSubscriber {

	final NewsDetailPresenter presenter;

	NewsTipSubscriber(NewsDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public void onTipLoaded(TipTaskBean bean) {
		// Base handling runs before the view is told the result.
		super.onNext(bean);
		((NewsDetailView) presenter.view).onLikeResult(bean);
	}

	@Override
	public void onError(Throwable t) {
		super.onError(t);
		((NewsDetailView) presenter.view).onRequestError(t);
	}

	@Override
	public void onNext(Object value) {
		onTipLoaded((TipTaskBean) value);
	}
}
