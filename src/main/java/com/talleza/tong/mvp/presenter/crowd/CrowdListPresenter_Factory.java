/*
 * Dagger factory that creates a new CrowdListPresenter on each get(), passing the PreferenceHelper
 * and Activity from their providers in that order, then applying members injection. The static
 * create() builds the factory from the injector and both providers.
 */
package com.talleza.tong.mvp.presenter.crowd;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CrowdListPresenter_Factory implements Factory<CrowdListPresenter> {
  private final MembersInjector<CrowdListPresenter> membersInjector;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public CrowdListPresenter_Factory(
      MembersInjector<CrowdListPresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    // The null checks are Java asserts, active only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CrowdListPresenter get() {
    // Argument order matters: the constructor takes business first and casts the activity to
    // RxAppCompatActivity.
    return MembersInjectors.injectMembers(
        membersInjector, new CrowdListPresenter(businessProvider.get(), activityProvider.get()));
  }

  public static Factory<CrowdListPresenter> create(
      MembersInjector<CrowdListPresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    return new CrowdListPresenter_Factory(membersInjector, businessProvider, activityProvider);
  }
}
