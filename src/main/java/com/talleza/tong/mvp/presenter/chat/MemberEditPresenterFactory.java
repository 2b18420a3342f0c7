/*
 * Builds MemberEditPresenter instances for Dagger. Each get() creates a new presenter from the
 * current PreferenceHelper and Activity providers. It then passes the presenter through the
 * members injector, so any injected fields are filled before it is returned.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MemberEditPresenterFactory implements Factory<MemberEditPresenter> {
    private final MembersInjector<MemberEditPresenter> membersInjector;

    private final Provider<PreferenceHelper> businessProvider;

    private final Provider<Activity> activityProvider;

    public MemberEditPresenterFactory(
            MembersInjector<MemberEditPresenter> membersInjector,
            Provider<PreferenceHelper> businessProvider,
            Provider<Activity> activityProvider) {
        // These are Java assert statements, so they run only when assertions are enabled;
        // otherwise a null provider is noticed only when get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert businessProvider != null;
        this.businessProvider = businessProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    /**
     * Static entry point that builds the same factory as the constructor.
     */
    public static Factory<MemberEditPresenter> create(
            MembersInjector<MemberEditPresenter> membersInjector,
            Provider<PreferenceHelper> businessProvider,
            Provider<Activity> activityProvider) {
        return new MemberEditPresenterFactory(membersInjector, businessProvider, activityProvider);
    }

    @Override
    public MemberEditPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new MemberEditPresenter(businessProvider.get(), activityProvider.get()));
    }

}
