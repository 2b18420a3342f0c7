/*
 * Builds WalletManagePresenterImpl for Dagger. Each get() takes a fresh Activity and
 * PreferenceHelper from the providers, constructs a new presenter, then runs the members injector
 * on it. The Activity supplied must be a WalletManageActivity, since the presenter's constructor
 * casts it.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class WalletManagePresenterFactory implements Factory<WalletManagePresenterImpl> {
  private final MembersInjector<WalletManagePresenterImpl> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> businessProvider;

  /**
   * The asserts are active only with Java assertions enabled; otherwise a null provider is stored
   * and fails only when get() uses it.
   */
  public WalletManagePresenterFactory(
      MembersInjector<WalletManagePresenterImpl> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public WalletManagePresenterImpl get() {
    // The presenter is fully constructed before field injection, so the constructor cannot use
    // injected members.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletManagePresenterImpl(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<WalletManagePresenterImpl> create(
      MembersInjector<WalletManagePresenterImpl> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new WalletManagePresenterFactory(membersInjector, activityProvider, businessProvider);
  }
}
