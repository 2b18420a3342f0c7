/*
 * A Dagger factory that builds AssetListPresenter. Each get() constructs a new presenter from the
 * current activity and helper provided, then runs the members injector to fill its injected
 * fields. create is the static entry point.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterMembersInjectorFactory implements Factory<AssetListPresenter> {
    private final MembersInjector<AssetListPresenter> membersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> helperProvider;
    public PresenterMembersInjectorFactory(
            MembersInjector<AssetListPresenter> membersInjector,
            Provider<Activity> activityProvider,
            Provider<PreferenceHelper> helperProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public AssetListPresenter get() {
        // injectMembers returns the same instance after injecting it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AssetListPresenter(activityProvider.get(), helperProvider.get()));
    }

    public static Factory<AssetListPresenter> create(
            MembersInjector<AssetListPresenter> membersInjector,
            Provider<Activity> activityProvider,
            Provider<PreferenceHelper> helperProvider) {
        return new PresenterMembersInjectorFactory(membersInjector, activityProvider, helperProvider);
    }
}
