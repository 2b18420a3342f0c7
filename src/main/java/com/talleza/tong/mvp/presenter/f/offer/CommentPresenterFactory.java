/*
 * Dagger factory that builds a new CommentPresenter on each get() from the provided Activity, then
 * runs the members injector on it before returning it.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> presenterProvider;
  private final Provider<Activity> activityProvider;

  public CommentPresenterFactory(
      MembersInjector<CommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise null providers
    // are stored and fail later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommentPresenter get() {
    return MembersInjectors.injectMembers(presenterProvider, new CommentPresenter(activityProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new CommentPresenterFactory(presenterProvider, activityProvider);
  }
}
