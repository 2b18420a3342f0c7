package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.ExternalWithdrawPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetExternalActivityMembersInjector implements MembersInjector<AssetExternalActivity> {
  private final Provider<ExternalWithdrawPresenter> presenterProvider;

  public AssetExternalActivityMembersInjector(Provider<ExternalWithdrawPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssetExternalActivity> create(Provider<ExternalWithdrawPresenter> presenterProvider) {
    return new AssetExternalActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssetExternalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
