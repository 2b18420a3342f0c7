/*
 * Builds DealPresenter objects for Dagger: each get() pulls a PreferenceHelper and an Activity
 * from the two providers, constructs a new presenter from them, then lets the members injector
 * fill its injected fields before returning it. Nothing is cached, so every call yields a separate
 * presenter.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CodeListPresenter_Factory implements Factory<DealPresenter> {
  private final MembersInjector<DealPresenter> membersInjector;
  private final Provider<PreferenceHelper> businessProvider;
  private final Provider<Activity> activityProvider;

  public CodeListPresenter_Factory(
      MembersInjector<DealPresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and surfaces later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public DealPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DealPresenter(businessProvider.get(), activityProvider.get()));
  }

  public static Factory<DealPresenter> create(
      MembersInjector<DealPresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    return new CodeListPresenter_Factory(membersInjector, businessProvider, activityProvider);
  }
}
