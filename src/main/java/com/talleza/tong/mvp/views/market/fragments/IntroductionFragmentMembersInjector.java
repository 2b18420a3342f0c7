/*
 * Dagger members injector that sets an IntroductionFragment's presenter field, which holds a
 * CommentPresenter, from the provider; both inject entry points share injectFragment.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.talleza.tong.mvp.presenter.f.offer.CommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntroductionFragmentMembersInjector
    implements MembersInjector<IntroductionFragment> {
  private final Provider<CommentPresenter> provider;

  public IntroductionFragmentMembersInjector(Provider<CommentPresenter> provider) {
    // This runs only with assertions enabled, so otherwise a null provider is noticed only when
    // injection first calls get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<IntroductionFragment> create(
      Provider<CommentPresenter> provider) {
    return new IntroductionFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(IntroductionFragment instance) {
    // A null fragment throws here, so the provider is never asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
