/*
 * Dagger members injector for RedEnvelopeInfoActivity: the static create method wraps a presenter
 * provider, and injectMembers routes to injectActivity, which throws on a null activity and
 * otherwise sets the activity's presenter field from the provider.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.mvp.presenter.chat.RedEnvelopeInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RedEnvelopeInfoActivityInjector implements MembersInjector<RedEnvelopeInfoActivity> {

    private final Provider<RedEnvelopeInfoPresenter> presenterProvider;

    public RedEnvelopeInfoActivityInjector(Provider<RedEnvelopeInfoPresenter> presenterProvider) {
        // This guard is evaluated only when Java assertions are enabled at runtime.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedEnvelopeInfoActivity> create(Provider<RedEnvelopeInfoPresenter> presenterProvider) {
        return new RedEnvelopeInfoActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedEnvelopeInfoActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(RedEnvelopeInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is consulted again on each injection.
        instance.presenter = presenterProvider.get();
    }
}
