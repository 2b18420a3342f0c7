/*
 * Dagger members injector for WalletManageActivity: create wraps a Provider of the wallet
 * presenter, and injectMembers writes it into the activity's presenter field. That field stays
 * unset until injectMembers runs.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.WalletManagePresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletManageActivity_MembersInjector implements MembersInjector<WalletManageActivity> {
    private final Provider<WalletManagePresenterImpl> presenterProvider;

    public WalletManageActivity_MembersInjector(Provider<WalletManagePresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WalletManageActivity> create(Provider<WalletManagePresenterImpl> presenterProvider) {
        return new WalletManageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WalletManageActivity members) {
        if (members == null) {
            // A null activity throws NullPointerException with a fixed message, before the
            // provider is consulted.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call to injectMembers asks the provider again; the provider's scope decides whether
        // instances are shared.
        members.presenter = this.presenterProvider.get();
    }
}
