/*
 * Dagger factory for RedEnvelopeRecordsPresenter. Each get() call builds a new presenter from the
 * current PreferenceHelper and Activity provider values. It then runs the members injector on that
 * presenter before returning it.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.talleza.utilslibrary.business.PreferenceHelper;

import javax.inject.Provider;

public final class PresenterInjectorFactory implements Factory<RedEnvelopeRecordsPresenter> {
  private final MembersInjector<RedEnvelopeRecordsPresenter> presenterProvider;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public PresenterInjectorFactory(
      MembersInjector<RedEnvelopeRecordsPresenter> presenterProvider,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only surfaces at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public RedEnvelopeRecordsPresenter injectPresenter() {
    // The providers are read on every call, so each presenter uses the Activity the provider
    // yields at that moment.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new RedEnvelopeRecordsPresenter(
            businessProvider.get(),
            activityProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<RedEnvelopeRecordsPresenter> create(
      MembersInjector<RedEnvelopeRecordsPresenter> presenterProvider,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    return new PresenterInjectorFactory(presenterProvider, businessProvider, activityProvider);
  }

  @Override
  public RedEnvelopeRecordsPresenter get() {
    return injectPresenter();
  }
}
