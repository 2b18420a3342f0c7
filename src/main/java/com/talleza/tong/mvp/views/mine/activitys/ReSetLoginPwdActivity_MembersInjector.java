/*
 * Dagger members injector that fills ReSetLoginPwdActivity's presenter field from a
 * PasswordPresenter provider. create wraps a provider, and injectMembers delegates to
 * injectPresenter, which asks the provider once per call and assigns the result.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.PasswordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReSetLoginPwdActivity_MembersInjector implements MembersInjector<ReSetLoginPwdActivity> {
    private final Provider<PasswordPresenter> presenterProvider;

    public ReSetLoginPwdActivity_MembersInjector(Provider<PasswordPresenter> presenterProvider) {
        super();
        // The assert runs only when assertions are enabled; otherwise a null provider shows up
        // later as a failure inside injectPresenter.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReSetLoginPwdActivity> create(Provider<PasswordPresenter> presenterProvider) {
        return new ReSetLoginPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReSetLoginPwdActivity instance) {
        this.injectPresenter(instance);
    }

    public void injectPresenter(ReSetLoginPwdActivity instance) {
        // A null activity is rejected before the provider is touched, so no presenter is created
        // for it.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = this.presenterProvider.get();
    }
}
