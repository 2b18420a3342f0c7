/*
 * Dagger factory that builds a RegisterPresenter from the Activity and PreferenceHelper providers
 * and then applies the members injector to it. create wraps the constructor, and get delegates to
 * newInstance, so each call constructs a new presenter.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> presenterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> bizProvider;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> RegisterPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> bizProvider) {
    // These assert checks only run when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails when get calls it.
    assert RegisterPresenterMembersInjector != null;
    this.presenterProvider = RegisterPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> RegisterPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> bizProvider) {
    return new RegisterPresenterFactory(RegisterPresenterMembersInjector, activityProvider, bizProvider);
  }

  public RegisterPresenter newInstance() {
    return MembersInjectors.injectMembers(presenterProvider, new RegisterPresenter(activityProvider.get(),bizProvider.get()));
  }

  @Override
  public RegisterPresenter get() {
    return newInstance();
  }

}
