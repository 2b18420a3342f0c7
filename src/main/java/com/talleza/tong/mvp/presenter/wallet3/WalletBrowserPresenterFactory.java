/*
 * Supplies TransactionListPresenter instances through Dagger. Unlike the two other factories here,
 * its constructor takes the PreferenceHelper provider before the Activity provider, and get()
 * passes them in that same order.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.talleza.utilslibrary.business.PreferenceHelper;

/**
 * Dagger factory. Each get() builds a new TransactionListPresenter and then runs member injection on
 * it.
 */
public final class WalletBrowserPresenterFactory implements Factory<TransactionListPresenter> {
    private final MembersInjector<TransactionListPresenter> presenterInjector;
    private final Provider<PreferenceHelper> businessProvider;
    private final Provider<Activity> activityProvider;

    public WalletBrowserPresenterFactory(MembersInjector<TransactionListPresenter> presenterInjector,
                                         Provider<PreferenceHelper> businessProvider, Provider<Activity> activityProvider) {
        // These asserts catch a null argument only when assertions are enabled at runtime.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert businessProvider != null;
        this.businessProvider = businessProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public TransactionListPresenter get() {
        // Each call takes fresh values from both providers. Member injection runs after
        // construction, so injected fields are not yet set inside the constructor.
        return MembersInjectors.injectMembers(presenterInjector, new TransactionListPresenter(businessProvider.get(), activityProvider.get()));
    }

    /**
     * Argument order must match the constructor: injector, preference provider, activity provider.
     */
    public static Factory<TransactionListPresenter> create(MembersInjector<TransactionListPresenter> presenterInjector,
                                                         Provider<PreferenceHelper> businessProvider, Provider<Activity> activityProvider) {
        return new WalletBrowserPresenterFactory(presenterInjector, businessProvider, activityProvider);
    }
}
