/*
 * Sets OrderListActivity.presenter from a Dagger Provider of OrderListPresenter. The provider is
 * fixed at construction, and each injectMembers call goes through injectActivity and calls get()
 * again.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.OrderListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListActivity_MembersInjector
        implements MembersInjector<OrderListActivity> {
    private final Provider<OrderListPresenter> provider;

    public OrderListActivity_MembersInjector(Provider<OrderListPresenter> provider) {
        // Checked only when assertions are enabled; without them a null provider fails at first
        // use.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<OrderListActivity> create(Provider<OrderListPresenter> provider) {
        return new OrderListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderListActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(OrderListActivity instance) {
        // A null target throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
