/*
 * Dagger members injector that fills a DealFragment's presenter field from the provider;
 * injectMembers simply delegates to injectFragment.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.talleza.tong.mvp.presenter.f.offer.DealPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealFragmentMembersInjector implements MembersInjector<DealFragment> {
  private final Provider<DealPresenter> provider;

  public DealFragmentMembersInjector(Provider<DealPresenter> provider) {
    // This only checks when Java assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DealFragment> create(Provider<DealPresenter> provider) {
    return new DealFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(DealFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(DealFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
