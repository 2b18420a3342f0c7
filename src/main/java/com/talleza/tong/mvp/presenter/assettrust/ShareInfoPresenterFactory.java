/*
 * Builds ShareInfoPresenter objects for Dagger. Each get call constructs a presenter with the
 * current PreferenceHelper and then applies member injection.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ShareInfoPresenterFactory implements Factory<ShareInfoPresenter> {
	/**
	 * Applies Dagger field injection to each new presenter.
	 */
	private final MembersInjector<ShareInfoPresenter> presenterMembersInjector;

	private final Provider<PreferenceHelper> preferencesProvider;

	public ShareInfoPresenterFactory(MembersInjector<ShareInfoPresenter> presenterMembersInjector,
			Provider<PreferenceHelper> preferencesProvider) {
		// These checks only run when assertions are enabled.
		assert presenterMembersInjector != null;
		this.presenterMembersInjector = presenterMembersInjector;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Static creator with the same arguments as the constructor.
	 */
	public static Factory<ShareInfoPresenter> create(MembersInjector<ShareInfoPresenter> presenterMembersInjector,
			Provider<PreferenceHelper> preferencesProvider) {
		return new ShareInfoPresenterFactory(presenterMembersInjector, preferencesProvider);
	}

	/**
	 * A fresh presenter is returned on every call.
	 */
	@Override
	public ShareInfoPresenter get() {
		return MembersInjectors.injectMembers(presenterMembersInjector,
				new ShareInfoPresenter(preferencesProvider.get()));
	}
}
