/*
 * Sets SwitchCodeActivity.presenter from a Dagger Provider of SwitchCodePresenter. The provider
 * comes in at construction, and each injectMembers call routes through injectActivity and calls
 * get() anew.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.SwitchCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SwitchCodeActivity_MembersInjector
        implements MembersInjector<SwitchCodeActivity> {
    private final Provider<SwitchCodePresenter> provider;

    public SwitchCodeActivity_MembersInjector(Provider<SwitchCodePresenter> provider) {
        // Checked only when assertions are enabled; without them a null provider fails at first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SwitchCodeActivity> create(Provider<SwitchCodePresenter> provider) {
        return new SwitchCodeActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SwitchCodeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SwitchCodeActivity instance) {
        // A null target throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
