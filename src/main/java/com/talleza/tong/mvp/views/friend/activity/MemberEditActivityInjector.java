/*
 * Dagger members injector for MemberEditActivity. It keeps a Provider of MemberEditPresenter, and
 * each injectMembers call writes one value from that provider into the activity's presenter field.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.mvp.presenter.chat.MemberEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberEditActivityInjector implements MembersInjector<MemberEditActivity> {
  private final Provider<MemberEditPresenter> presenterProvider;

  public MemberEditActivityInjector(Provider<MemberEditPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberEditActivity> create(
      Provider<MemberEditPresenter> presenterProvider) {
    return new MemberEditActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberEditActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs once per injection, so presenter sharing follows the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
