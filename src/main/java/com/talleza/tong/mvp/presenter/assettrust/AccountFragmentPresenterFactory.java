/*
 * Builds AccountFragmentPresenter for Dagger. Each get() pulls a fresh Activity and
 * PreferenceHelper from the providers, constructs a new presenter, and then lets the members
 * injector fill its injected fields. Nothing is cached here, so every get() constructs a new
 * presenter.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class AccountFragmentPresenterFactory
    implements Factory<AccountFragmentPresenter> {
  private final MembersInjector<AccountFragmentPresenter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> businessProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * surfaces only when get() calls it.
   */
  public AccountFragmentPresenterFactory(
      MembersInjector<AccountFragmentPresenter> membersInjector,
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
  public AccountFragmentPresenter get() {
    // Construction comes first and field injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountFragmentPresenter(activityProvider.get(), businessProvider.get()));
  }

  /**
   * Static entry point that wraps the same three arguments in a new factory.
   */
  public static Factory<AccountFragmentPresenter> create(
      MembersInjector<AccountFragmentPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new AccountFragmentPresenterFactory(membersInjector, activityProvider, businessProvider);
  }
}
