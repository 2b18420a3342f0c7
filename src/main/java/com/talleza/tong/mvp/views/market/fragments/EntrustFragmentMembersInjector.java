/*
 * Dagger members injector that sets an EntrustFragment's presenter from the provider; both inject
 * methods funnel into injectFragment.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.talleza.tong.mvp.presenter.f.offer.EntrustPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntrustFragmentMembersInjector
    implements MembersInjector<EntrustFragment> {
  private final Provider<EntrustPresenter> provider;

  public EntrustFragmentMembersInjector(Provider<EntrustPresenter> provider) {
    // This is checked only with assertions enabled, so otherwise a null provider surfaces at the
    // first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EntrustFragment> create(
      Provider<EntrustPresenter> provider) {
    return new EntrustFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(EntrustFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(EntrustFragment instance) {
    // Rejecting null here reports the problem before the provider is called or any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
