/*
 * Dagger factory that builds a new ExternalRecordsPresenter on every get call. It passes the
 * provided activity and preference helper to the constructor, then runs the members injector on
 * the new presenter before returning it.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExternalRecordsPresenterFactory implements Factory {
    private final MembersInjector<ExternalRecordsPresenter> presenterProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> businessProvider;

    public ExternalRecordsPresenterFactory(MembersInjector<ExternalRecordsPresenter> membersInjector, Provider<Activity> activityProvider,
                                           Provider<PreferenceHelper> businessProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails only when get dereferences it.
        assert membersInjector != null;
        this.presenterProvider = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert businessProvider != null;
        this.businessProvider = businessProvider;
    }

    public static Factory<ExternalRecordsPresenter> create(MembersInjector<ExternalRecordsPresenter> membersInjector, Provider<Activity> activityProvider,
                                                           Provider<PreferenceHelper> businessProvider) {
        return new ExternalRecordsPresenterFactory(membersInjector, activityProvider, businessProvider);
    }

    @Override
    public ExternalRecordsPresenter get() {
        // Both providers are queried again on each call, so each presenter receives whatever
        // activity and helper they supply at that time.
        return MembersInjectors.injectMembers(this.presenterProvider, new ExternalRecordsPresenter(this.activityProvider.get(), this.businessProvider.get()));
    }
}
