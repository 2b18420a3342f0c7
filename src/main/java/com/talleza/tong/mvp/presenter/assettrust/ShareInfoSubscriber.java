/*
 * Passes the share information result to the presenter's ListDataView as item 0, or shows the
 * error message as a toast.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.mvp.model.mine.ShareBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ShareInfoSubscriber extends ApiSubscriber {

	final ShareInfoPresenter presenter;

	ShareInfoSubscriber(ShareInfoPresenter presenter) {
		this.presenter = presenter;
	}

	public void onShareInfoLoaded(ShareBean shareInfo) {
		presenter.view.loadData(0, shareInfo);
	}

	@Override
	public void onError(Throwable t) {
		presenter.view.showToast(t.getMessage());
	}

	@Override
	public void onNext(Object value) {
		onShareInfoLoaded((ShareBean) value);
	}
}
