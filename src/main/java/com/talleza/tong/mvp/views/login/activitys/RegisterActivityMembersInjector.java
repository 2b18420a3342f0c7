/*
 * Dagger members injector that sets the register activity's presenter field from a provider.
 * create builds the injector, and injectMembers delegates to injectFields for the actual
 * assignment.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<RegisterPresenter> presenterProvider;

    public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider){
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider){
        return new RegisterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance){
        injectFields(instance);
    }

    public void injectFields(RegisterActivity instance){
        // A null target fails fast with an explicit message.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each injection calls get, so whether activities share one presenter depends on how the
        // provider is bound.
        instance.presenter = presenterProvider.get();
    }
}
