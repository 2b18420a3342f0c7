package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExternalRecordsPresenterFactory implements Factory {
    private final MembersInjector<ExternalRecordsPresenter> presenterProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> businessProvider;

    public ExternalRecordsPresenterFactory(MembersInjector<ExternalRecordsPresenter> membersInjector, Provider<Activity> provider,
                                           Provider<PreferenceHelper> provider2) {
        assert membersInjector != null;
        this.presenterProvider = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.businessProvider = provider2;
    }

    public static Factory<ExternalRecordsPresenter> create(MembersInjector<ExternalRecordsPresenter> membersInjector, Provider<Activity> provider,
                                                           Provider<PreferenceHelper> provider2) {
        return new ExternalRecordsPresenterFactory(membersInjector, provider, provider2);
    }

    @Override
    public ExternalRecordsPresenter get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new ExternalRecordsPresenter(this.activityProvider.get(), this.businessProvider.get()));
    }
}
