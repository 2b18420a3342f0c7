/*
 * Dagger factory for KycPresenter. Each get() constructs a fresh presenter from the Activity and
 * PreferenceHelper providers, then passes it through the members injector. The asserts check the
 * constructor arguments for null only when assertions are enabled.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class KycPresenterFactory implements Factory<KycPresenter> {
  private final MembersInjector<KycPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public KycPresenterFactory(
      MembersInjector<KycPresenter> membersInjector,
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
  public KycPresenter get() {
    // Every call builds a new presenter; nothing is reused between calls.
    return newPresenter();
  }

  public static Factory<KycPresenter> create(
      MembersInjector<KycPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // The static create method returns a new factory typed as Factory for generated component
    // code.
    return new KycPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /** Proxies {@link KycPresenter#KycPresenter(Activity, PreferenceHelper)}. */
  public KycPresenter newPresenter() {
    // The constructor runs before member injection, and the two providers are read once for each
    // presenter built.
    return MembersInjectors.injectMembers(membersInjector, new KycPresenter(activityProvider.get(), businessProvider.get()));
  }
}
