/*
 * Dagger members injector that sets KycActivity.presenter from the KycPresenter provider held
 * since construction.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.KycPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KycActivity_MembersInjector implements MembersInjector<KycActivity> {
  private final Provider<KycPresenter> presenterProvider;

  public KycActivity_MembersInjector(Provider<KycPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KycActivity> create(Provider<KycPresenter> presenterProvider) {
    return new KycActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KycActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity throws before the provider is asked. Otherwise each call fetches from the
    // provider, and its scoping decides whether instances are reused.
    instance.presenter = presenterProvider.get();
  }
}
