/*
 * Dagger members injector for ExternalHistoryActivity that supplies its ExternalRecordsPresenter.
 * create wraps the provider, and injectMembers assigns the presenter field.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.ExternalRecordsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExternalHistoryActivity_MembersInjector implements MembersInjector<ExternalHistoryActivity> {
  private final Provider<ExternalRecordsPresenter> presenterProvider;

  public ExternalHistoryActivity_MembersInjector(Provider<ExternalRecordsPresenter> presenterProvider) {
    // Only enforced with assertions enabled; otherwise a null provider is caught only when
    // injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExternalHistoryActivity> create(Provider<ExternalRecordsPresenter> presenterProvider) {
    return new ExternalHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExternalHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so it controls whether the presenter is shared.
    instance.presenter = presenterProvider.get();
  }
}
