/*
 * Dagger members injector for RedEnvelopeCreateActivity: create builds it from a presenter
 * provider, and injectMembers hands off to injectActivity, which refuses a null activity and then
 * stores a presenter from the provider in the activity's presenter field.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.mvp.presenter.chat.RedEnvelopeCreatePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RedEnvelopeCreateActivityInjector
    implements MembersInjector<RedEnvelopeCreateActivity> {
  private final Provider<RedEnvelopeCreatePresenter> presenterProvider;

  public RedEnvelopeCreateActivityInjector(
      Provider<RedEnvelopeCreatePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedEnvelopeCreateActivity> create(
      Provider<RedEnvelopeCreatePresenter> presenterProvider) {
    return new RedEnvelopeCreateActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedEnvelopeCreateActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RedEnvelopeCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is requested from the provider on each call.
    instance.presenter = presenterProvider.get();
  }
}
