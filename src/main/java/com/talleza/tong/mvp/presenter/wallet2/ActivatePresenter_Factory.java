/*
 * Dagger factory that builds an ActivatePresenter from the activity and preference helper
 * providers. It then runs the members injector on it before returning it. Each get call asks both
 * providers again and creates a new presenter.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActivatePresenter_Factory implements Factory<ActivatePresenter> {
    private final MembersInjector<ActivatePresenter> presenterProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> helperProvider;

    public ActivatePresenter_Factory(MembersInjector<ActivatePresenter> presenterProvider, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // first noticed when get uses it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert (activityProvider != null);
        this.activityProvider = activityProvider;
        assert (helperProvider != null);
        this.helperProvider = helperProvider;
    }

    public static Factory<ActivatePresenter> create(MembersInjector<ActivatePresenter> presenterProvider, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        return new ActivatePresenter_Factory(presenterProvider, activityProvider, helperProvider);
    }

    @Override
    public ActivatePresenter get() {
        // The presenter is constructed first and then handed to injectMembers, whose return value
        // is the result.
        return

                MembersInjectors.injectMembers(presenterProvider, new ActivatePresenter(activityProvider.get(), helperProvider.get()));
    }
}
