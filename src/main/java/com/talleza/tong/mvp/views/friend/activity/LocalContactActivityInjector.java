/*
 * Dagger members injector for LocalContactActivity. It keeps a Provider of LocalContactPresenter,
 * and each injectMembers call writes one value from that provider into the activity's presenter
 * field.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.mvp.presenter.chat.LocalContactPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalContactActivityInjector implements MembersInjector<LocalContactActivity> {
  private final Provider<LocalContactPresenter> presenterProvider;

  public LocalContactActivityInjector(Provider<LocalContactPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalContactActivity> create(
      Provider<LocalContactPresenter> presenterProvider) {
    return new LocalContactActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalContactActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
