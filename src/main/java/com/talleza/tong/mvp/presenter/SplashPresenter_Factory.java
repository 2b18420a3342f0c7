/*
 * Dagger factory for SplashPresenter. get builds a new presenter from the Activity and
 * PreferenceHelper providers and then applies the members injector. The factory sits in the
 * presenter's package, which lets it call SplashPresenter's package-private constructor.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These null checks are Java asserts and do nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call reads both providers again, so a new presenter is returned every time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(activityProvider.get(), businessProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory over the same three dependencies.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new SplashPresenter_Factory(membersInjector, activityProvider, businessProvider);
  }
}
