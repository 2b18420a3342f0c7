/*
 * Dagger factory that constructs a ResetPayPwdPresenter from the activity and PreferenceHelper
 * providers and runs the members injector on it. get delegates to newInstance, so each call yields
 * a new presenter, and create is a static shortcut for the constructor.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ResetPayPwdPresenterFactory implements Factory<ResetPayPwdPresenter> {
  private final MembersInjector<ResetPayPwdPresenter> presenterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> bizProvider;

  public ResetPayPwdPresenterFactory(
      MembersInjector<ResetPayPwdPresenter> ResetPayPwdPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> bizProvider) {
    // The assert checks only run with Java assertions enabled, so a null argument may otherwise be
    // stored and only fail when get calls it.
    assert ResetPayPwdPresenterMembersInjector != null;
    this.presenterProvider = ResetPayPwdPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
  }

  public static Factory<ResetPayPwdPresenter> create(
      MembersInjector<ResetPayPwdPresenter> ResetPayPwdPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> bizProvider) {
    return new ResetPayPwdPresenterFactory(ResetPayPwdPresenterMembersInjector, activityProvider, bizProvider);
  }

  public ResetPayPwdPresenter newInstance() {
    // The provided Activity must be an RxAppCompatActivity, since the presenter constructor casts
    // it.
    return MembersInjectors.injectMembers(presenterProvider, new ResetPayPwdPresenter(activityProvider.get(),bizProvider.get()));
  }

  @Override
  public ResetPayPwdPresenter get() {
    return newInstance();
  }

}
