/*
 * Forwards a loaded page of share details, or a failure, to the presenter's view. On both paths it
 * hides the progress indicator.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.mvp.model.mine.ShareDetailListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class ShareDetailSubscriber extends ApiSubscriber {

	final ShareDetailPresenter presenter;
	/**
	 * Passed back to the view so it knows which page the list belongs to.
	 */
	final int page;

	ShareDetailSubscriber(ShareDetailPresenter presenter, int page) {
		this.presenter = presenter;
		this.page = page;
	}

	public void onShareDetailsLoaded(List<ShareDetailListBean> shareDetails) {
		// Base handling runs first, then the view is updated.
		super.onNext(shareDetails);
		presenter.view.hideProgress();
		presenter.view.showShareDetails(shareDetails, page);
	}

	@Override
	public void onError(Throwable t) {
		super.onError(t);
		// A failure shows the empty state, whichever page failed.
		presenter.view.hideProgress();
		presenter.view.showEmpty();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNext(Object value) {
		onShareDetailsLoaded((List<ShareDetailListBean>) value);
	}
}
