/*
 * Sets KLineDetailActivity.presenter from a Dagger Provider of KLinePresenter. The provider is
 * fixed at construction, and every injectMembers call goes through injectActivity and calls get()
 * again.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.KLinePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KLineDetailActivity_MembersInjector
        implements MembersInjector<KLineDetailActivity> {
    private final Provider<KLinePresenter> provider;

    public KLineDetailActivity_MembersInjector(Provider<KLinePresenter> provider) {
        // This check runs only when assertions are enabled; without them a null provider fails at
        // the first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<KLineDetailActivity> create(Provider<KLinePresenter> provider) {
        return new KLineDetailActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(KLineDetailActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(KLineDetailActivity instance) {
        // A null target throws before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
