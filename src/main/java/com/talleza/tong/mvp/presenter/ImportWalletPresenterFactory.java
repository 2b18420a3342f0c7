/*
 * Dagger factory for ImportWalletPresenter. Each get() builds a new presenter from the current
 * Activity and PreferenceHelper providers, then runs the members injector on it. The constructor
 * asserts reject null arguments only when JVM assertions are enabled; otherwise a null is stored
 * and fails later.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ImportWalletPresenterFactory implements Factory<ImportWalletPresenter> {
  private final MembersInjector<ImportWalletPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public ImportWalletPresenterFactory(
      MembersInjector<ImportWalletPresenter> membersInjector,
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
  public ImportWalletPresenter get() {
    // Nothing is cached, so every call returns a separate presenter.
    return newPresenter();
  }

  public static Factory<ImportWalletPresenter> create(
      MembersInjector<ImportWalletPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // The static create method is the entry point for generated components and returns the factory
    // typed as Factory.
    return new ImportWalletPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /**
   * Proxies {@link ImportWalletPresenter#ImportWalletPresenter(Activity, PreferenceHelper)}.
   */
  public ImportWalletPresenter newPresenter() {
    // The constructor runs first and member injection second, so injected members are not yet set
    // inside the presenter's constructor. Each provider is queried once per call.
    return MembersInjectors.injectMembers(membersInjector, new ImportWalletPresenter(activityProvider.get(), businessProvider.get()));
  }
}
