/*
 * Dagger factory for LoginPresenter. Every get() builds a new presenter from the current activity
 * and preference helper providers. It then runs membersInjector on that presenter for field
 * injection before returning it.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> helperProvider;

  public PresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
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
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(activityProvider.get(), helperProvider.get()));
  }

  /**
   * Gives the same object as the constructor, typed as Factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> helperProvider) {
    return new PresenterFactory(membersInjector, activityProvider, helperProvider);
  }
}
