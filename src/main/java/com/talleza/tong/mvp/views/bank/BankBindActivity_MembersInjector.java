/*
 * Fills the presenter field of a BankBindActivity from a KycPresenter provider. create builds the
 * injector once, and injectMembers is then called for each activity, which gets whatever the
 * provider returns at that moment.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.mvp.presenter.KycPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankBindActivity_MembersInjector implements MembersInjector<BankBindActivity> {
  private final Provider<KycPresenter> presenterProvider;

  public BankBindActivity_MembersInjector(Provider<KycPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankBindActivity> create(Provider<KycPresenter> presenterProvider) {
    return new BankBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
