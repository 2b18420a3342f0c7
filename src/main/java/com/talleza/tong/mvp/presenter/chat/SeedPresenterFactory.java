/*
 * Dagger factory that builds a RedEnvelopeCreatePresenter from a PreferenceHelper and an Activity
 * taken from their providers, then runs the members injector on the new instance. get() delegates
 * to createPresenter, so each request builds a new presenter and looks up the providers again.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.talleza.utilslibrary.business.PreferenceHelper;

public final class SeedPresenterFactory implements Factory {
    private final MembersInjector<RedEnvelopeCreatePresenter> presenterMembersInjector;
    private final Provider<PreferenceHelper> utilsProvider;
    private final Provider<Activity> activityProvider;

    public SeedPresenterFactory(MembersInjector<RedEnvelopeCreatePresenter> presenterMembersInjector, Provider<PreferenceHelper> utilsProvider, Provider<Activity> activityProvider) {
        // These null checks run only when Java assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<RedEnvelopeCreatePresenter> create(MembersInjector<RedEnvelopeCreatePresenter> presenterMembersInjector, Provider<PreferenceHelper> utilsProvider, Provider<Activity> activityProvider) {
        return new SeedPresenterFactory(presenterMembersInjector, utilsProvider, activityProvider);
    }

    public RedEnvelopeCreatePresenter createPresenter() {
        // The presenter is constructed first and member-injected afterwards, so its constructor
        // cannot use injected fields.
        return MembersInjectors.injectMembers(presenterMembersInjector, new RedEnvelopeCreatePresenter(utilsProvider.get(), activityProvider.get()));
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
