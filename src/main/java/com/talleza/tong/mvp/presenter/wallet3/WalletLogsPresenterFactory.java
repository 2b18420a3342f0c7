/*
 * Supplies WalletLogsPresenter instances through Dagger. create() stores a members injector plus
 * Activity and PreferenceHelper providers. Every get() builds a new presenter from fresh provider
 * values and injects its members before returning it.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.talleza.utilslibrary.business.PreferenceHelper;

public final class WalletLogsPresenterFactory implements Factory<WalletLogsPresenter> {
    private final MembersInjector<WalletLogsPresenter> presenterInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> businessProvider;

    public WalletLogsPresenterFactory(MembersInjector<WalletLogsPresenter> presenterInjector,
                                      Provider<Activity> activityProvider, Provider<PreferenceHelper> businessProvider) {
        // The asserts check for null only when assertions are enabled.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert businessProvider != null;
        this.businessProvider = businessProvider;
    }

    @Override
    public WalletLogsPresenter get() {
        // Activity comes first, matching the WalletLogsPresenter constructor.
        return MembersInjectors.injectMembers(presenterInjector, new WalletLogsPresenter(activityProvider.get(), businessProvider.get()));
    }

    /**
     * Returns a new factory on each call. The factory keeps no presenter, so nothing is cached
     * between get() calls.
     */
    public static Factory<WalletLogsPresenter> create(MembersInjector<WalletLogsPresenter> presenterInjector,
                                                      Provider<Activity> activityProvider, Provider<PreferenceHelper> businessProvider) {
        return new WalletLogsPresenterFactory(presenterInjector, activityProvider, businessProvider);
    }
}
