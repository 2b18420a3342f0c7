/*
 * Dagger members injector that assigns an ExchangeFragment's presenter from the provider;
 * injectMembers delegates straight to injectFragment.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.talleza.tong.mvp.presenter.f.offer.ExchangePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeFragmentMembersInjector
    implements MembersInjector<ExchangeFragment> {
  private final Provider<ExchangePresenter> provider;

  public ExchangeFragmentMembersInjector(Provider<ExchangePresenter> provider) {
    // Enforced only when Java assertions are on; without them, a null provider fails on the first
    // get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExchangeFragment> create(
      Provider<ExchangePresenter> provider) {
    return new ExchangeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ExchangeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ExchangeFragment instance) {
    // A null fragment is refused up front with a NullPointerException, before the provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
