/*
 * Dagger members injector that sets AssetTrustActivity.presenter from the given provider.
 * createFactory wraps a provider in a new injector. injectMembers casts its argument and delegates
 * to injectFields, which throws NullPointerException for null and calls provider.get() on each
 * injection, so whether instances are shared depends on the provider.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.AssetTrustPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetTrustActivityInjector implements MembersInjector {
    private final Provider<AssetTrustPresenter> provider;

    public AssetTrustActivityInjector(Provider<AssetTrustPresenter> provider){
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AssetTrustActivity> createFactory(Provider<AssetTrustPresenter> provider){
        return new AssetTrustActivityInjector(provider);
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((AssetTrustActivity) instance);
    }

    public void injectFields(AssetTrustActivity activity){
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.presenter = provider.get();
    }
}
