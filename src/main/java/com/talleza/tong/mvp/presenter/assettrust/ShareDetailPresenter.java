/*
 * Loads pages of share details for a user from the store server and passes them to a
 * ShareDetailView through ShareDetailSubscriber. attachView must come first, because the request
 * and the subscriber both use the view field.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.mine.ShareDetailView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class ShareDetailPresenter extends BaseRequestPresenter implements Presenter {

	/**
	 * Read by ShareDetailSubscriber to hide progress and show results.
	 */
	ShareDetailView view;

	@Override
	public void attachView(BaseView view) {
		this.view = (ShareDetailView) view;
	}

	@Override
	public void detachView() {
		
	}
	
	/**
	 * Requests a fixed page size of 20; page is the zero-based page index passed straight to the
	 * server.
	 */
	public void loadShareDetails(String userId, int page) {
		Map<String, String> map = new HashMap<>();
		map.put("user_id", userId);
		map.put("pageNum", "20");
		map.put("page", String.valueOf(page));
		Observable observable = new BaseRequestPresenter()
				.getStoreUrl(mContext).getShareInfo(map);
		// Only the first page shows a progress indicator, so loading later pages does not cover
		// the list.
		if (page == 0) {
			view.showProgress("");
		}
		convert(observable, new ShareDetailSubscriber(this, page));
	}
	
}
