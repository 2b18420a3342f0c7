/*
 * Dagger members injector that fills ImportWalletActivity.presenter from a Provider. create wraps
 * the provider, and injectMembers casts its argument before delegating to injectActivity, which
 * asks the provider for a presenter on every call.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.ImportWalletPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImportWalletMembersInjector implements MembersInjector {
    private final Provider<ImportWalletPresenter> presenterProvider;

    public ImportWalletMembersInjector(Provider<ImportWalletPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so a null provider otherwise fails
        // later, when get is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ImportWalletActivity> create(Provider<ImportWalletPresenter> presenterProvider) {
        return new ImportWalletMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object object) {
        // An argument that is not an ImportWalletActivity throws ClassCastException here.
        injectActivity((ImportWalletActivity) object);
    }

    public void injectActivity(ImportWalletActivity importWalletActivity) {
        if (importWalletActivity != null) {
            importWalletActivity.presenter = this.presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
