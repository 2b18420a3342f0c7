/*
 * Supplies ApplyActivatePresenter objects to the injection graph. get reads the activity and
 * PreferenceHelper providers, passes both to the constructor, and applies the members injector to
 * the result before returning it. The static create method only instantiates this factory.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ApplyActivatePresenterFactory implements Factory<ApplyActivatePresenter> {
  private final MembersInjector<ApplyActivatePresenter> presenterMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public ApplyActivatePresenterFactory(
      MembersInjector<ApplyActivatePresenter> presenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // Null checks exist only as assertions, so with assertions disabled a null argument is stored
    // and fails at the first get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public ApplyActivatePresenter get() {
    // Members are injected after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new ApplyActivatePresenter(activityProvider.get(), businessProvider.get()));
  }

  public static Factory<ApplyActivatePresenter> create(
      MembersInjector<ApplyActivatePresenter> presenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new ApplyActivatePresenterFactory(
        presenterMembersInjector, activityProvider, businessProvider);
  }
}
