/*
 * Dagger members injector that sets ReSetPayPwdActivity's presenter from a ResetPayPwdPresenter
 * provider. create builds the injector, and injectMembers routes to injectPresenter, which calls
 * the provider once per injection and stores what it returns.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.ResetPayPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReSetPayPwdActivity_MembersInjector implements MembersInjector<ReSetPayPwdActivity> {
    private final Provider<ResetPayPwdPresenter> presenterProvider;

    public ReSetPayPwdActivity_MembersInjector(Provider<ResetPayPwdPresenter> presenterProvider) {
        super();
        // Checked only when assertions are enabled, so a null provider otherwise fails later, at
        // get() inside injectPresenter.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReSetPayPwdActivity> create(Provider<ResetPayPwdPresenter> presenterProvider) {
        return new ReSetPayPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReSetPayPwdActivity instance) {
        this.injectPresenter(instance);
    }

    public void injectPresenter(ReSetPayPwdActivity instance) {
        // A null activity gets an explicit NullPointerException before any presenter is requested
        // from the provider.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = this.presenterProvider.get();
    }
}
