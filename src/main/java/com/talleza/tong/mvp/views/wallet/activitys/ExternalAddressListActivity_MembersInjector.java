/*
 * Dagger members injector for ExternalAddressListActivity: create wraps a WalletAddressPresenter
 * provider, and injectMembers copies one presenter into the activity's presenter field.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.WalletAddressPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExternalAddressListActivity_MembersInjector implements MembersInjector<ExternalAddressListActivity> {
  private final Provider<WalletAddressPresenter> presenterProvider;

  public ExternalAddressListActivity_MembersInjector(Provider<WalletAddressPresenter> presenterProvider) {
    // This guard works only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExternalAddressListActivity> create(Provider<WalletAddressPresenter> presenterProvider) {
    return new ExternalAddressListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExternalAddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on every call; a null instance is rejected above, before the provider is
    // touched.
    instance.presenter = presenterProvider.get();
  }
}
