/*
 * Dagger factory for UserInfoPresenter. Each get() creates a presenter from the Activity and
 * PreferenceHelper providers and then applies the members injector to it. Since the presenter's
 * constructor is package-private, this factory must stay in the same package. create returns a new
 * factory, and the constructor asserts non-null arguments when assertions are enabled.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> helperProvider;

    public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> membersInjector, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        return new UserInfoPresenterFactory(membersInjector, activityProvider, helperProvider);
    }

    public UserInfoPresenter createInstance() {
        // Providers are queried on every call, so each get() returns a separate presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new UserInfoPresenter(this.activityProvider.get(), this.helperProvider.get()));
    }

    @Override
    public Object get() {
        return this.createInstance();
    }
}
