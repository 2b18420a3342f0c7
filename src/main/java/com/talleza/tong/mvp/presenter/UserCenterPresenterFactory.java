/*
 * Dagger factory that builds a new UserCenterPresenter on each get call. It takes an Activity and
 * a PreferenceHelper from its providers, passes them to the constructor, then lets the members
 * injector fill the instance.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
    private final MembersInjector<UserCenterPresenter> presenterInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<PreferenceHelper> businessProvider;
  public UserCenterPresenterFactory(
      MembersInjector<UserCenterPresenter> presenterInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider fails later
    // with a NullPointerException in get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public UserCenterPresenter get() {
    // Providers are queried on every call, so each get yields a separate presenter; the Activity
    // supplied must be a BaseAppActivity for the constructor cast to succeed.
    return
        MembersInjectors.injectMembers(
            presenterInjector, new UserCenterPresenter(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<UserCenterPresenter> create(
      MembersInjector<UserCenterPresenter> presenterInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // Same as the constructor, but returned as the Factory interface.
    return new UserCenterPresenterFactory(presenterInjector, activityProvider, businessProvider);
  }
}
