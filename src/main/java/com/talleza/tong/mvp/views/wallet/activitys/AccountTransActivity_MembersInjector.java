/*
 * Dagger members injector for the account transfer activity. It fills the activity's presenter
 * field from a provider. create builds the injector, and injectMembers simply forwards to
 * injectActivity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.AccountTransPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountTransActivity_MembersInjector implements MembersInjector<AccountTransActivity> {
  private final Provider<AccountTransPresenter> presenterProvider;

  public AccountTransActivity_MembersInjector(Provider<AccountTransPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so otherwise a null provider is
    // first noticed at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivity(AccountTransActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(AccountTransActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<AccountTransActivity> create(Provider<AccountTransPresenter> presenterProvider) {
      return new AccountTransActivity_MembersInjector(presenterProvider);
  }
}
