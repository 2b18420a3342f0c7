/*
 * Dagger factory for EntrustPresenter: get() builds a new presenter from the Activity provider's
 * current value and then runs members injection on it, so fields set by the injector are filled
 * before the caller sees the object.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EntrustPresenter_Factory implements Factory<EntrustPresenter> {
  private final MembersInjector<EntrustPresenter> membersInjector;
  private final Provider<Activity> activityProvider;

  public EntrustPresenter_Factory(
      MembersInjector<EntrustPresenter> membersInjector, Provider<Activity> activityProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider is accepted
    // and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public EntrustPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new EntrustPresenter(activityProvider.get()));
  }

  public static Factory<EntrustPresenter> create(
      MembersInjector<EntrustPresenter> membersInjector, Provider<Activity> activityProvider) {
    return new EntrustPresenter_Factory(membersInjector, activityProvider);
  }
}
