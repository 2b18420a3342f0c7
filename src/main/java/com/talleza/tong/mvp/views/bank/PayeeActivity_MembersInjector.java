/*
 * Puts a PayeePresenter into PayeeActivity for Dagger. create wraps the Provider, and
 * injectMembers writes a presenter from it into the activity's presenter field.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.mvp.presenter.bank.payee.PayeePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayeeActivity_MembersInjector implements MembersInjector<PayeeActivity> {
    private final Provider<PayeePresenter> presenterProvider;

    public PayeeActivity_MembersInjector(Provider<PayeePresenter> presenterProvider) {
        // This check is active only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayeeActivity> create(Provider<PayeePresenter> presenterProvider) {
        return new PayeeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayeeActivity instance) {
        // A null activity is rejected here, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so the presenter's lifetime follows the provider's
        // scope.
        instance.presenter = presenterProvider.get();
    }
}
