/*
 * Dagger members injector that fills ExportManageFragment's presenter field from a Provider of
 * KeystoreExportPresenter. create wraps the provider, and injectMembers delegates to injectFields.
 * injectFields rejects a null fragment, then assigns whatever the provider returns for that call.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import com.talleza.tong.mvp.presenter.wallet3.KeystoreExportPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExportManageFragmentInjector
        implements MembersInjector<ExportManageFragment> {
    private final Provider<KeystoreExportPresenter> provider;

    public ExportManageFragmentInjector(Provider<KeystoreExportPresenter> paramProvider) {
        // This null check runs only when Java assertions are enabled.
        assert (paramProvider != null);
        this.provider = paramProvider;
    }

    public static MembersInjector<ExportManageFragment> create(Provider<KeystoreExportPresenter> paramProvider) {
        return new ExportManageFragmentInjector(paramProvider);
    }

    @Override
    public void injectMembers(ExportManageFragment paramExportManageFragment) {
        injectFields(paramExportManageFragment);
    }

    public void injectFields(ExportManageFragment paramExportManageFragment) {
        if (paramExportManageFragment == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        paramExportManageFragment.presenter = this.provider.get();
    }
}
