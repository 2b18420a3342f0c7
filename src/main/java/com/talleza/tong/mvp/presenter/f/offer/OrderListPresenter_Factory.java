/*
 * Builds OrderListPresenter for Dagger injection. Each get() call reads the cache and activity
 * from their providers and constructs a new presenter. It then runs the members injector over that
 * presenter before returning it.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    private final MembersInjector<OrderListPresenter> membersInjector;
    private final Provider<PreferenceHelper> cacheProvider;
    private final Provider<Activity> activityProvider;

    public OrderListPresenter_Factory(
            MembersInjector<OrderListPresenter> membersInjector,
            Provider<PreferenceHelper> cacheProvider,
            Provider<Activity> activityProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null is noticed
        // only when get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public OrderListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(cacheProvider.get(), activityProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as a plain
     * Factory.
     */
    public static Factory<OrderListPresenter> create(
            MembersInjector<OrderListPresenter> membersInjector,
            Provider<PreferenceHelper> cacheProvider,
            Provider<Activity> activityProvider) {
        return new OrderListPresenter_Factory(membersInjector, cacheProvider, activityProvider);
    }
}
