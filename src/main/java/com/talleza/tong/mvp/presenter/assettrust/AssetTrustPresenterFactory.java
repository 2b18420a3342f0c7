/*
 * Dagger factory that builds an AssetTrustPresenter from an Activity provider and a
 * PreferenceHelper provider, then runs the members injector on the new instance. Every get call
 * creates a new presenter.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AssetTrustPresenterFactory implements Factory<AssetTrustPresenter> {
  private final MembersInjector<AssetTrustPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public AssetTrustPresenterFactory(
      MembersInjector<AssetTrustPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These checks are Java assertions, so they fire only when assertions are enabled on the VM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public AssetTrustPresenter get() {
    return createPresenter();
  }

  public static Factory<AssetTrustPresenter> create(
      MembersInjector<AssetTrustPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new AssetTrustPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /**
   * The providers are queried on every call, so each presenter gets whatever activity and
   * preferences they return at that moment. injectMembers hands back the same instance after
   * injecting it.
   */
  public AssetTrustPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssetTrustPresenter(
            activityProvider.get(),
            businessProvider.get()));
  }
}
