/*
 * Dagger members injector that fills RedEnveRecordsActivity.presenter from a provider; create is
 * the factory entry point, and injectMembers delegates to injectActivity, which rejects a null
 * activity before asking the provider for a presenter.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.mvp.presenter.chat.RedEnvelopeRecordsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RedEnveRecordsActivityInjector implements MembersInjector<RedEnveRecordsActivity> {
  private final Provider<RedEnvelopeRecordsPresenter> presenterProvider;

  public RedEnveRecordsActivityInjector(Provider<RedEnvelopeRecordsPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedEnveRecordsActivity> create(Provider<RedEnvelopeRecordsPresenter> presenterProvider) {
    return new RedEnveRecordsActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedEnveRecordsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RedEnveRecordsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter on each injection.
    instance.presenter = presenterProvider.get();
  }
}
