/*
 * Sets the wallet-logs activity's presenter from a Dagger Provider. The injector is created via
 * create or the constructor, and each injectMembers call fills the field, which must happen before
 * the activity uses its presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.WalletLogsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WalletLogsActivityMembersInjector implements MembersInjector<WalletLogsActivity> {
  private final Provider<WalletLogsPresenter> presenterProvider;

  public WalletLogsActivityMembersInjector(Provider<WalletLogsPresenter> presenterProvider) {
    // Takes effect only when assertions are enabled; otherwise a null provider fails at injection
    // time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletLogsActivity> create(
      Provider<WalletLogsPresenter> presenterProvider) {
    return new WalletLogsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletLogsActivity instance) {
    // A null activity is refused before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reuse of the presenter across calls depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
