/*
 * Fills CrowdFragment's presenter field from a Dagger Provider, asking the provider again on each
 * injectMembers call.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import com.talleza.tong.mvp.presenter.crowd.CrowdListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdFragment_MembersInjector implements MembersInjector<CrowdFragment> {
  private final Provider<CrowdListPresenter> presenterProvider;

  public CrowdFragment_MembersInjector(Provider<CrowdListPresenter> presenterProvider) {
    // This assert takes effect only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CrowdFragment instance) {
    // A null fragment throws immediately instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CrowdFragment> create(Provider<CrowdListPresenter> presenterProvider) {
    return new CrowdFragment_MembersInjector(presenterProvider);
  }
}
