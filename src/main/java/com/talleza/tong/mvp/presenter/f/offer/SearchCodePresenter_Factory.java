/*
 * Supplies SearchCodePresenter instances for Dagger: each get() reads the current Activity and
 * PreferenceHelper from their providers, constructs a new presenter with them in that order, and
 * runs the members injector on it before returning. Nothing is cached, so every call yields a
 * separate presenter.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchCodePresenter_Factory implements Factory<SearchCodePresenter> {
  private final MembersInjector<SearchCodePresenter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<PreferenceHelper> businessProvider;

  public SearchCodePresenter_Factory(
      MembersInjector<SearchCodePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These asserts only run with Java assertions enabled; without them a null provider is stored
    // and fails later, on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public SearchCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchCodePresenter(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<SearchCodePresenter> create(
      MembersInjector<SearchCodePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new SearchCodePresenter_Factory(membersInjector, activityProvider, businessProvider);
  }
}
