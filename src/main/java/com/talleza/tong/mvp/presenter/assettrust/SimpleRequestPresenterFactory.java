/*
 * Dagger factory that creates a new SimpleRequestPresenter from the activity and preference
 * providers on each get, then applies its members injector. The static create method and the
 * constructor build the same factory.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SimpleRequestPresenterFactory implements Factory<SimpleRequestPresenter> {
  private final MembersInjector<SimpleRequestPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public SimpleRequestPresenterFactory(
      MembersInjector<SimpleRequestPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These assertions fire only when Java assertions are enabled; otherwise a null provider shows
    // up later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public SimpleRequestPresenter get() {
    return createPresenter();
  }

  public static Factory<SimpleRequestPresenter> create(
      MembersInjector<SimpleRequestPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new SimpleRequestPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /**
   * Each call builds a separate presenter, so callers that want one shared instance must scope or
   * cache it themselves.
   */
  public SimpleRequestPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SimpleRequestPresenter(
            activityProvider.get(),
            businessProvider.get()));
  }
}
