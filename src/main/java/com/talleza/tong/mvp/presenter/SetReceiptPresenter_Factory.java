/*
 * Dagger factory that builds a SetReceiptPresenter from an Activity provider and a
 * PreferenceHelper provider, then runs the members injector on it. Each get pulls fresh values
 * from both providers and returns a new presenter.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetReceiptPresenter_Factory implements Factory<SetReceiptPresenter> {
  private final MembersInjector<SetReceiptPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceHelper> businessProvider;

  public SetReceiptPresenter_Factory(
      MembersInjector<SetReceiptPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
  }

  @Override
  public SetReceiptPresenter get() {
    // injectMembers applies the injector to the new instance and returns that instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetReceiptPresenter(activityProvider.get(), businessProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<SetReceiptPresenter> create(
      MembersInjector<SetReceiptPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<PreferenceHelper> businessProvider) {
    return new SetReceiptPresenter_Factory(membersInjector, activityProvider, businessProvider);
  }
}
