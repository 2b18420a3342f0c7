/*
 * Dagger factory for RedEnvelopeInfoPresenter. Each get() builds a new presenter from the current
 * PreferenceHelper and Activity provider values, then runs the members injector on it before
 * returning it.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.talleza.utilslibrary.business.PreferenceHelper;

import javax.inject.Provider;

public final class RedEnvelopeInfoPresenterFactory implements Factory<RedEnvelopeInfoPresenter> {
  private final MembersInjector<RedEnvelopeInfoPresenter> presenterProvider;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public RedEnvelopeInfoPresenterFactory(
      MembersInjector<RedEnvelopeInfoPresenter> presenterProvider,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider only surfaces at the
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public RedEnvelopeInfoPresenter injectPresenter() {
    // The providers are read on every call, so each presenter is tied to the Activity the provider
    // yields at that moment.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new RedEnvelopeInfoPresenter(
            businessProvider.get(),
            activityProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<RedEnvelopeInfoPresenter> create(
      MembersInjector<RedEnvelopeInfoPresenter> presenterProvider,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    return new RedEnvelopeInfoPresenterFactory(presenterProvider, businessProvider, activityProvider);
  }

  @Override
  public RedEnvelopeInfoPresenter get() {
    return injectPresenter();
  }
}
