/*
 * Dagger members injector for the asset detail activity. It sets the activity's presenter field to
 * a wallet logs presenter obtained from a provider. create builds it, and injectMembers forwards
 * to injectActivity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet2.WalletLogsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssetsDetailActivity_MembersInjector implements MembersInjector<AssetsDetailActivity> {
  private final Provider<WalletLogsPresenter> presenterProvider;

  public AssetsDetailActivity_MembersInjector(Provider<WalletLogsPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider surfaces
    // later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivity(AssetsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Null targets are rejected first; each injection calls get() once.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(AssetsDetailActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<AssetsDetailActivity> create(Provider<WalletLogsPresenter> presenterProvider) {
      return new AssetsDetailActivity_MembersInjector(presenterProvider);
  }
}
