/*
 * Dagger members injector that sets MyWalletActivity.presenter to a SimpleRequestPresenter
 * obtained from the provider held since construction.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.SimpleRequestPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<SimpleRequestPresenter> presenterProvider;

  public MyWalletActivity_MembersInjector(Provider<SimpleRequestPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<SimpleRequestPresenter> presenterProvider) {
    return new MyWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity throws NullPointerException before the provider is touched. Each call asks
    // the provider again, so whether the same presenter is reused depends on its scoping.
    instance.presenter = presenterProvider.get();
  }
}
