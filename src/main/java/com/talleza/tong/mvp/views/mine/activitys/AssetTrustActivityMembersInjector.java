package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.AssetTrustPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetTrustActivityMembersInjector implements MembersInjector<AssetTrustActivity> {
  private final Provider<AssetTrustPresenter> presenterProvider;

  public AssetTrustActivityMembersInjector(Provider<AssetTrustPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssetTrustActivity> create(Provider<AssetTrustPresenter> presenterProvider) {
    return new AssetTrustActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssetTrustActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
