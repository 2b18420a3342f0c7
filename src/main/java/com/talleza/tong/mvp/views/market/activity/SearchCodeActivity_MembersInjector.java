/*
 * Sets SearchCodeActivity.presenter from a Dagger Provider of SearchCodePresenter. The provider is
 * stored once, and every injectMembers call passes through injectActivity and calls get() again.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.SearchCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchCodeActivity_MembersInjector
        implements MembersInjector<SearchCodeActivity> {
    private final Provider<SearchCodePresenter> provider;

    public SearchCodeActivity_MembersInjector(Provider<SearchCodePresenter> provider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails on the first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SearchCodeActivity> create(Provider<SearchCodePresenter> provider) {
        return new SearchCodeActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SearchCodeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SearchCodeActivity instance) {
        // A null target is rejected before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
