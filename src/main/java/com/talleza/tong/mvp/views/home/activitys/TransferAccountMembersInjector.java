/*
 * Dagger members injector for TransferAccountActivity. It keeps two presenter providers and, on
 * injectMembers, fetches one instance from each into the activity's assetSelectPresenter and
 * transferPresenter fields. create only wraps the constructor.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.mvp.presenter.ExternalPaymentPresenter;
import com.talleza.tong.mvp.presenter.SetReceiptPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferAccountMembersInjector implements MembersInjector<TransferAccountActivity> {

	private final Provider<SetReceiptPresenter> presenterProvider;
	private final Provider<ExternalPaymentPresenter> secondPresenterProvider;

  	public TransferAccountMembersInjector(Provider<SetReceiptPresenter> presenterProvider,
			  Provider<ExternalPaymentPresenter> s_PresenterProvider) {
		// These checks run only when Java assertions are enabled; otherwise a null provider fails
		// later at get().
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert s_PresenterProvider != null;
		this.secondPresenterProvider = s_PresenterProvider;
	}

	public static MembersInjector<TransferAccountActivity> create(Provider<SetReceiptPresenter> presenterProvider,
																  Provider<ExternalPaymentPresenter> secondPresenterProvider) {
		return new TransferAccountMembersInjector(presenterProvider, secondPresenterProvider);
	}

	@Override
	public void injectMembers(TransferAccountActivity instance) {
		// All work is done in injectActivity, which can also be called directly.
		injectActivity(instance);
	}

  /**
   * 给Activity注入presenter
   * @param activity TransferAccountActivity
   */
  	public void injectActivity(TransferAccountActivity activity) {
		// A null activity fails at once with this message rather than on the first field write.
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each injection calls get() again, so whether the activity receives a shared or fresh
		// presenter depends on the provider's scope.
		activity.assetSelectPresenter = presenterProvider.get();
		activity.transferPresenter = secondPresenterProvider.get();
	}
}
