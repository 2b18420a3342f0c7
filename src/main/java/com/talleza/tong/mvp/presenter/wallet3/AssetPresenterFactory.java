/*
 * Supplies AccountTransPresenter instances through Dagger. create() stores a members injector and
 * two providers. Each get() pulls a fresh Activity and PreferenceHelper, constructs the presenter
 * and passes it through the injector before returning it.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.talleza.utilslibrary.business.PreferenceHelper;

/**
 * Dagger factory. Each get() builds a new AccountTransPresenter and then runs member injection on it.
 */
public final class AssetPresenterFactory implements Factory<AccountTransPresenter>
{
    private final MembersInjector<AccountTransPresenter> presenterInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> businessProvider;

    public AssetPresenterFactory(MembersInjector<AccountTransPresenter> presenterInjector,
                                 Provider<Activity> activityProvider,
                                 Provider<PreferenceHelper> businessProvider)
    {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
        // goes unnoticed here and fails later, on the first get() call.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert businessProvider != null;
        this.businessProvider = businessProvider;
    }

    @Override
    public AccountTransPresenter get()
    {
        // The argument order is activity, then preference helper, matching the AccountTransPresenter
        // constructor.
        return MembersInjectors.injectMembers(presenterInjector, new AccountTransPresenter(activityProvider.get(), businessProvider.get()));
    }

    /**
     * Stores the three arguments as they are, so every get() on the returned factory produces a
     * new, separately injected presenter.
     */
    public static Factory<AccountTransPresenter> create(MembersInjector<AccountTransPresenter> presenterInjector,
                                                 Provider<Activity> activityProvider,
                                                 Provider<PreferenceHelper> businessProvider)
    {
        return new AssetPresenterFactory(presenterInjector, activityProvider, businessProvider);
    }
}
