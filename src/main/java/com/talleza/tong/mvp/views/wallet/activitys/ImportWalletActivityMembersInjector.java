package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.ImportWalletPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImportWalletActivityMembersInjector implements MembersInjector<ImportWalletActivity> {
  private final Provider<ImportWalletPresenter> presenterProvider;

  public ImportWalletActivityMembersInjector(Provider<ImportWalletPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImportWalletActivity> create(Provider<ImportWalletPresenter> presenterProvider) {
    return new ImportWalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImportWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
