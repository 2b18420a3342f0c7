/*
 * Sets ExchangeActivaty.presenter from a Dagger Provider of OrderBookPresenter. The provider is
 * stored once when the injector is built, and each injectMembers call passes through
 * injectActivity and calls get() again.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.OrderBookPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeActivaty_MembersInjector
        implements MembersInjector<ExchangeActivaty> {
    private final Provider<OrderBookPresenter> provider;

    public ExchangeActivaty_MembersInjector(Provider<OrderBookPresenter> provider) {
        // This check runs only when assertions are enabled; otherwise a null provider fails on the
        // first injection instead.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ExchangeActivaty> create(Provider<OrderBookPresenter> provider) {
        return new ExchangeActivaty_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ExchangeActivaty instance) {
        injectActivity(instance);
    }

    public void injectActivity(ExchangeActivaty instance) {
        // A null target is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
