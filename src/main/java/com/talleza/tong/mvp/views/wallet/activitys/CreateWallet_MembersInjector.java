/*
 * Dagger members injector that fills CreateWallet's presenter field from a provider. create builds
 * one, and injectMembers does the assignment.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.WalletPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateWallet_MembersInjector implements MembersInjector<CreateWallet> {
  private final Provider<WalletPresenter> presenterProvider;

  public CreateWallet_MembersInjector(Provider<WalletPresenter> presenterProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateWallet> create(Provider<WalletPresenter> presenterProvider) {
    return new CreateWallet_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateWallet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
