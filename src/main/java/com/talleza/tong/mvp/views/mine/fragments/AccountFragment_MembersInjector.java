/*
 * Fills an AccountFragment's two presenter fields from Dagger providers: an
 * AccountFragmentPresenter into presenter and a UserCenterPresenter into accountPresenter. The
 * providers are captured once at construction, and each injectMembers call asks them again.
 * Whether instances are shared therefore depends on the providers' scope.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.presenter.assettrust.AccountFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountFragmentPresenter> presenterProvider;

  private final Provider<UserCenterPresenter> accountPresenterProvider;

  public AccountFragment_MembersInjector(
      Provider<AccountFragmentPresenter> presenterProvider,
      Provider<UserCenterPresenter> accountPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails at get in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountPresenterProvider != null;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountFragmentPresenter> presenterProvider,
      Provider<UserCenterPresenter> accountPresenterProvider) {
    return new AccountFragment_MembersInjector(presenterProvider, accountPresenterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Rejects a null target before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.accountPresenter = accountPresenterProvider.get();
  }
}
