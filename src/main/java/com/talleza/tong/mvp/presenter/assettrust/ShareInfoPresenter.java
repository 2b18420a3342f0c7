/*
 * Fetches the registration share information for the user id stored in preferences. The result
 * goes to a ListDataView through ShareInfoSubscriber.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;

public class ShareInfoPresenter extends BaseOperationPresenter implements Presenter {

	/**
	 * Read by ShareInfoSubscriber; set in attachView.
	 */
	ListDataView view;
    private final PreferenceHelper preferences;

	public ShareInfoPresenter(PreferenceHelper preferences) {
		this.preferences = preferences;
	}

	@Override
	public void attachView(BaseView view) {
		this.view = (ListDataView) view;
		
	}

	@Override
	public void detachView() {
		
	}

	/**
	 * A missing stored id is sent as "0".
	 */
	public void loadShareInfo() {
        String userId = preferences.getString("id", "0");
		convert(getServerApi(mContext).getRegisterShare(userId),
				new ShareInfoSubscriber(this));
	}
	
}
