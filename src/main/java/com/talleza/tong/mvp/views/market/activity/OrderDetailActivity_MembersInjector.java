/*
 * Sets OrderDetailActivity.presenter from a Dagger Provider of CancelOfferPresenter. The provider
 * is kept from construction, and each injectMembers call routes through injectActivity, which
 * calls get() once per injection.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.CancelOfferPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
        implements MembersInjector<OrderDetailActivity> {
    private final Provider<CancelOfferPresenter> provider;

    public OrderDetailActivity_MembersInjector(Provider<CancelOfferPresenter> provider) {
        // Enforced only when assertions are enabled; otherwise a null provider surfaces at the
        // first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<CancelOfferPresenter> provider) {
        return new OrderDetailActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(OrderDetailActivity instance) {
        // A null target is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
