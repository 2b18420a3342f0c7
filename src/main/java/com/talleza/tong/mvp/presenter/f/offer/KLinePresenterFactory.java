/*
 * Builds a KLinePresenter on each get() call. It passes the Activity from the provider to the
 * constructor, then runs the members injector on the new instance and returns the result. Only
 * create and the constructor put a factory together, and both need the injector and the provider.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class KLinePresenterFactory implements Factory<KLinePresenter> {
  private final MembersInjector<KLinePresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  public KLinePresenterFactory(
      MembersInjector<KLinePresenter> membersInjector,
      Provider<Activity> activityProvider) {    
    // These asserts only run when Java assertions are enabled, so a null may otherwise get through
    // until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;    
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new presenter, so callers needing one shared instance must cache it
   * themselves.
   */
  @Override
  public KLinePresenter get() {    
    return MembersInjectors.injectMembers(
        membersInjector, new KLinePresenter(activityProvider.get()));
  }

  public static Factory<KLinePresenter> create(
      MembersInjector<KLinePresenter> membersInjector,
      Provider<Activity> activityProvider) {    
    return new KLinePresenterFactory(membersInjector, activityProvider);
  }
}
