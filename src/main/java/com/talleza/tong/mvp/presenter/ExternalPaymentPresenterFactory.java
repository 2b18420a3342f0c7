/*
 * Dagger factory that builds a new ExternalPaymentPresenter on each get call. It takes an Activity
 * and a PreferenceHelper from its providers, passes them to the constructor, then runs the members
 * injector on the new instance.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExternalPaymentPresenterFactory implements Factory<ExternalPaymentPresenter> {
  private final MembersInjector<ExternalPaymentPresenter> presenterInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> businessProvider;

  public ExternalPaymentPresenterFactory(
      MembersInjector<ExternalPaymentPresenter> presenterInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public ExternalPaymentPresenter get() {
    // Constructor arguments are resolved first, then injectMembers fills the injected members of
    // that same instance and returns it.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new ExternalPaymentPresenter(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<ExternalPaymentPresenter> create(
      MembersInjector<ExternalPaymentPresenter> presenterInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // Behaves the same as calling the constructor, but returns the instance typed as the Factory
    // interface.
    return new ExternalPaymentPresenterFactory(presenterInjector, activityProvider, businessProvider);
  }
}
