/*
 * Builds a KLineDetailPresenter on each get() call. It passes the Activity from the provider to
 * the constructor, then runs the members injector on the new instance and returns what
 * injectMembers gives back.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<KLineDetailPresenter> {
  private final MembersInjector<KLineDetailPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  public PresenterFactory(
      MembersInjector<KLineDetailPresenter> membersInjector,
      Provider<Activity> activityProvider) {    
    // These asserts only check for null when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;    
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Every call makes a separate instance, so there is no sharing between callers.
   */
  @Override
  public KLineDetailPresenter get() {    
    return MembersInjectors.injectMembers(
        membersInjector, new KLineDetailPresenter(activityProvider.get()));
  }

  public static Factory<KLineDetailPresenter> create(
      MembersInjector<KLineDetailPresenter> membersInjector,
      Provider<Activity> activityProvider) {    
    return new PresenterFactory(membersInjector, activityProvider);
  }
}
