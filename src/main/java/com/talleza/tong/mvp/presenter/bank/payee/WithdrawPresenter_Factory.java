/*
 * Dagger factory that builds a new PayeePresenter on each get() call. It passes the Activity and
 * PreferenceHelper from their providers to the constructor, then runs members injection on the new
 * instance. The static create() is the entry point that wraps the injector and both providers.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<PayeePresenter> {
  private final MembersInjector<PayeePresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<PayeePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public PayeePresenter get() {
    // Each call makes a new presenter, and nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new PayeePresenter(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<PayeePresenter> create(
      MembersInjector<PayeePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new WithdrawPresenter_Factory(membersInjector, activityProvider, businessProvider);
  }
}
