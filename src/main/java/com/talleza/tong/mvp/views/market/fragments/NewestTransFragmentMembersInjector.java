/*
 * Dagger members injector that fills a NewestTransFragment's presenter field from the provider;
 * injectMembers and injectFragment do the same work.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.talleza.tong.mvp.presenter.f.offer.NewestTradePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewestTransFragmentMembersInjector
    implements MembersInjector<NewestTransFragment> {
  private final Provider<NewestTradePresenter> provider;

  public NewestTransFragmentMembersInjector(Provider<NewestTradePresenter> provider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewestTransFragment> create(
      Provider<NewestTradePresenter> provider) {
    return new NewestTransFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(NewestTransFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(NewestTransFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
