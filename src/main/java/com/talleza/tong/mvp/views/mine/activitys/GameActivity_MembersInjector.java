/*
 * Dagger members injector that fills the gamePresenter field of a GameActivity with a
 * WebPayPresenter taken from the provider supplied at construction.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.assettrust.WebPayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<WebPayPresenter> presenterProvider;

  public GameActivity_MembersInjector(Provider<WebPayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<WebPayPresenter> presenterProvider) {
    return new GameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity throws before the provider is asked. Otherwise each call asks the provider
    // again, so whether activities share one presenter depends on how that provider is scoped.
    instance.gamePresenter = presenterProvider.get();
  }
}
