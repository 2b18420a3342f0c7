package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new OrderBookPresenter on each get() from the preferences and
 * activity providers, then runs the members injector on it. The activity provider must yield an
 * RxAppCompatActivity, since the constructor casts it.
 */
public final class OrderBookPresenterFactory implements Factory<OrderBookPresenter> {
  private final MembersInjector<OrderBookPresenter> presenterProvider;
  private final Provider<PreferenceHelper> walletProvider;
  private final Provider<Activity> activityProvider;

  public OrderBookPresenterFactory(
      MembersInjector<OrderBookPresenter> presenterProvider,
      Provider<PreferenceHelper> walletProvider,
      Provider<Activity> activityProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise null providers
    // are stored and fail later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public OrderBookPresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new OrderBookPresenter(walletProvider.get(), activityProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same three providers.
   */
  public static Factory<OrderBookPresenter> create(
      MembersInjector<OrderBookPresenter> presenterProvider,
      Provider<PreferenceHelper> walletProvider,
      Provider<Activity> activityProvider) {
    return new OrderBookPresenterFactory(presenterProvider, walletProvider, activityProvider);
  }
}
