/*
 * Dagger members injector that assigns ReSetPhoneActivity's presenter from a ResetPhonePresenter
 * provider. create builds one, and injectMembers defers to injectPresenter, which fetches from the
 * provider once per call and stores the result in the field.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.ResetPhonePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReSetPhoneActivity_MembersInjector implements MembersInjector<ReSetPhoneActivity> {
    private final Provider<ResetPhonePresenter> presenterProvider;

    public ReSetPhoneActivity_MembersInjector(Provider<ResetPhonePresenter> presenterProvider) {
        super();
        // Evaluated only when assertions are enabled, so a null provider otherwise surfaces later,
        // when injectPresenter calls get().
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReSetPhoneActivity> create(Provider<ResetPhonePresenter> presenterProvider) {
        return new ReSetPhoneActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReSetPhoneActivity instance) {
        this.injectPresenter(instance);
    }

    public void injectPresenter(ReSetPhoneActivity instance) {
        // A null activity raises a NullPointerException with a message before the provider is
        // asked for a presenter.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = this.presenterProvider.get();
    }
}
