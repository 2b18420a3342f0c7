/*
 * Dagger members injector that assigns the splash activity's presenter from a provider each time
 * an activity is injected.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider){
        // Enforced only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider){
        return new SplashActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance){
        injectFields(instance);
    }

    public void injectFields(SplashActivity instance){
        // Rejects a null target with a clear message before touching the provider.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }
}
