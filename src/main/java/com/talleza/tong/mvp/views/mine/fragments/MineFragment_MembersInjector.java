/*
 * Sets MineFragment's presenter field to a UserInfoPresenter drawn from the provider each time
 * injectMembers runs; create is a static shortcut for the constructor.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import com.talleza.tong.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserInfoPresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
