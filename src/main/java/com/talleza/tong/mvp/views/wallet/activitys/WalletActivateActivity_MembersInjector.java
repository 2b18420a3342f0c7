/*
 * Dagger members injector that fills WalletActivateActivity's presenter field from a provider.
 * Each injectMembers call asks the provider again, so whether instances are shared depends on how
 * the provider is bound.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.WalletActivatePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletActivateActivity_MembersInjector implements MembersInjector<WalletActivateActivity> {
  private final Provider<WalletActivatePresenter2> presenterProvider;

  public WalletActivateActivity_MembersInjector(Provider<WalletActivatePresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletActivateActivity> create(Provider<WalletActivatePresenter2> presenterProvider) {
    return new WalletActivateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletActivateActivity instance) {
    // A null activity fails at once with a NullPointerException that carries its own message,
    // before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
