/*
 * Builds ResetPhonePresenter objects for Dagger. Each get call creates a new presenter from the
 * current Activity and PreferenceHelper providers, then runs the members injector on it before
 * returning it.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ResetPhonePresenterFactory implements Factory<ResetPhonePresenter> {

	/**
	 * Runs Dagger field injection on each new presenter after construction.
	 */
	private final MembersInjector<ResetPhonePresenter> presenterMembersInjector;

	private final Provider<Activity> activityProvider;
	private final Provider<PreferenceHelper> preferencesProvider;

	public ResetPhonePresenterFactory(MembersInjector<ResetPhonePresenter> presenterMembersInjector,
									  Provider<Activity> activityProvider,
									  Provider<PreferenceHelper> preferencesProvider
	) {
		// These asserts only run when the runtime has assertions enabled; otherwise nulls pass
		// through until get() is called.
		assert presenterMembersInjector != null;
		this.presenterMembersInjector = presenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Static entry point with the same arguments as the constructor.
	 */
	public static Factory<ResetPhonePresenter> create(MembersInjector<ResetPhonePresenter> presenterMembersInjector,
													  Provider<Activity> activityProvider,
													  Provider<PreferenceHelper> preferencesProvider
	) {
		return new ResetPhonePresenterFactory(presenterMembersInjector, activityProvider, preferencesProvider);
	}

	/**
	 * A new presenter is created on every call, so callers never share one instance through this
	 * factory.
	 */
	@Override
	public ResetPhonePresenter get() {
		return MembersInjectors.injectMembers(presenterMembersInjector,
				new ResetPhonePresenter(activityProvider.get(), preferencesProvider.get()));
	}
}
