/*
 * Supplies the transaction-list browser activity with its presenter from a Dagger Provider. An
 * injector is built through create or the constructor, and each injectMembers call then writes the
 * presenter field, so the activity sees a presenter only after injection has run.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.TransactionListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WallteBrowserAllListActivityMembersInjector implements MembersInjector<WallteBrowserAllListActivity> {
  private final Provider<TransactionListPresenter> presenterProvider;

  public WallteBrowserAllListActivityMembersInjector(Provider<TransactionListPresenter> presenterProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is stored and fails
    // on first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WallteBrowserAllListActivity> create(
      Provider<TransactionListPresenter> presenterProvider) {
    return new WallteBrowserAllListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WallteBrowserAllListActivity instance) {
    // A null activity throws immediately instead of reaching the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider alone decides whether successive calls share this presenter.
    instance.presenter = presenterProvider.get();
  }
}
