/*
 * Dagger members injector that fills the presenter field of an AssetExternalActivity from the held
 * provider; create wraps a provider in a new injector, and injectMembers casts its argument and
 * hands it to injectActivity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.ExternalWithdrawPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetExternalActivity_MembersInjector implements MembersInjector {
    private final Provider<ExternalWithdrawPresenter> presenter;

    public AssetExternalActivity_MembersInjector(Provider<ExternalWithdrawPresenter> provider) {
        assert provider != null;
        this.presenter = provider;
    }

    public static MembersInjector<AssetExternalActivity> create(Provider<ExternalWithdrawPresenter> provider) {
        return new AssetExternalActivity_MembersInjector(provider);
    }

    public void injectActivity(AssetExternalActivity assetExternalActivity) {
        if (assetExternalActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get is called on every injection, so whether activities share one
        // presenter depends only on how that provider was bound.
        assetExternalActivity.presenter = this.presenter.get();
    }

    @Override
    public void injectMembers(Object obj) {
        // Any argument that is not an AssetExternalActivity throws ClassCastException here, before
        // the null check runs.
        injectActivity((AssetExternalActivity) obj);
    }
}
