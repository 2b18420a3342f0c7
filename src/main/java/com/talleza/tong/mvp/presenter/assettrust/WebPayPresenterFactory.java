/*
 * Dagger factory that makes a new WebPayPresenter on each get from the activity and preference
 * providers, then runs the members injector over it. create is a static shortcut for the
 * constructor.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WebPayPresenterFactory implements Factory<WebPayPresenter> {
  private final MembersInjector<WebPayPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public WebPayPresenterFactory(
      MembersInjector<WebPayPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // The null checks are Java assertions, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public WebPayPresenter get() {
    return createPresenter();
  }

  public static Factory<WebPayPresenter> create(
      MembersInjector<WebPayPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new WebPayPresenterFactory(membersInjector, activityProvider, businessProvider);
  }

  /**
   * The activity provider must yield an RxAppCompatActivity, since the presenter's constructor
   * casts to it.
   */
  public WebPayPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WebPayPresenter(
            activityProvider.get(),
            businessProvider.get()));
  }
}
