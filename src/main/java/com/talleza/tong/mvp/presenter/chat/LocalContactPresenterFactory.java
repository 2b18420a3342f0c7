/*
 * Dagger factory that builds a LocalContactPresenter from the provided Activity and then runs the
 * members injector on it. Each get call yields a new injected instance.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LocalContactPresenterFactory implements Factory<LocalContactPresenter> {
  private final MembersInjector<LocalContactPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  public LocalContactPresenterFactory(
      MembersInjector<LocalContactPresenter> membersInjector,
      Provider<Activity> activityProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LocalContactPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocalContactPresenter(activityProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<LocalContactPresenter> create(
      MembersInjector<LocalContactPresenter> membersInjector,
      Provider<Activity> activityProvider) {
    return new LocalContactPresenterFactory(membersInjector, activityProvider);
  }
}
