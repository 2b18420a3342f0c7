/*
 * Dagger members injector for the asset selection activity. It fills the activity's presenter
 * field with an asset list presenter taken from a provider. create builds it, and injectMembers
 * delegates to injectActivity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.AssetListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetSelectionActivity_MembersInjector implements MembersInjector<AssetSelectionActivity> {
  private final Provider<AssetListPresenter> presenterProvider;

  public AssetSelectionActivity_MembersInjector(Provider<AssetListPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so otherwise a null provider first
    // fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivity(AssetSelectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance was rejected above; get() is called once per injection.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(AssetSelectionActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<AssetSelectionActivity> create(Provider<AssetListPresenter> presenterProvider) {
      return new AssetSelectionActivity_MembersInjector(presenterProvider);
  }
}
