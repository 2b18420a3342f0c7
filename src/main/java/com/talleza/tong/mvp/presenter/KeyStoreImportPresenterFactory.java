/*
 * Dagger factory that produces a WalletPresenter even though the factory is named for keystore
 * import. Every get() creates a new WalletPresenter from the Activity and PreferenceHelper
 * providers, then applies the members injector. The asserts guard the three constructor arguments
 * against null only when JVM assertions are on.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class KeyStoreImportPresenterFactory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public KeyStoreImportPresenterFactory(
      MembersInjector<WalletPresenter> membersInjector,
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
  public WalletPresenter get() {
    // No instance is cached; each call goes through newPresenter.
    return newPresenter();
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // The static helper wraps the constructor and returns the factory typed as Factory.
    return new KeyStoreImportPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /** Proxies {@link WalletPresenter#WalletPresenter(Activity, PreferenceHelper)}. */
  public WalletPresenter newPresenter() {
    // Member injection runs after construction, so the WalletPresenter constructor cannot rely on
    // injected members. Both providers are called once per new presenter.
    return MembersInjectors.injectMembers(membersInjector, new WalletPresenter(activityProvider.get(), businessProvider.get()));
  }
}
