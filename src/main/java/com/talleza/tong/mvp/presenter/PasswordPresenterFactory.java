/*
 * Dagger factory for PasswordPresenter. get() builds a new presenter from the current Activity and
 * PreferenceHelper providers. Before returning, it runs the members injector on that instance, so
 * field and method injection follow the constructor. The static create method only calls the
 * constructor, whose asserts reject null arguments when assertions are enabled.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory {
    private final MembersInjector<PasswordPresenter> membersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> helperProvider;

    public PasswordPresenterFactory(MembersInjector<PasswordPresenter> membersInjector, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> membersInjector, Provider<Activity> activityProvider, Provider<PreferenceHelper> helperProvider) {
        return new PasswordPresenterFactory(membersInjector, activityProvider, helperProvider);
    }

    public PasswordPresenter createInstance() {
        // injectMembers returns the instance it was given, so the caller receives the fully
        // injected presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new PasswordPresenter(this.activityProvider.get(), this.helperProvider.get()));
    }

    @Override
    public Object get() {
        return this.createInstance();
    }
}
