/*
 * Dagger factory for BankBindPresenter. Every get() builds a new presenter from the current
 * activity and preference helper providers. It then runs membersInjector on that presenter for
 * field injection before returning it.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BankPresenterFactory implements Factory<BankBindPresenter> {
  private final MembersInjector<BankBindPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> helperProvider;

  public BankPresenterFactory(
      MembersInjector<BankBindPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> helperProvider) {
    // The asserts run only when assertions are enabled. Otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public BankBindPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BankBindPresenter(activityProvider.get(), helperProvider.get()));
  }

  /**
   * Gives the same object as the constructor, typed as Factory.
   */
  public static Factory<BankBindPresenter> create(
      MembersInjector<BankBindPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> helperProvider) {
    return new BankPresenterFactory(membersInjector, activityProvider, helperProvider);
  }
}
