/*
 * Builds a NewestTradePresenter on each get() call. It takes a PreferenceHelper and an Activity
 * from the two providers, constructs the presenter with them, then runs the members injector on it
 * and returns the result. create is a static shortcut to the constructor, which needs all three
 * dependencies.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewestTradePresenterFactory
    implements Factory<NewestTradePresenter> {
  private final MembersInjector<NewestTradePresenter> membersInjector;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public NewestTradePresenterFactory(
      MembersInjector<NewestTradePresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {    
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;    
    assert businessProvider != null;
    this.businessProvider = businessProvider;    
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * The business provider is called before the activity provider, following argument order, and a
   * new presenter is made every time.
   */
  @Override
  public NewestTradePresenter get() {    
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewestTradePresenter(businessProvider.get(), activityProvider.get()));
  }

  public static Factory<NewestTradePresenter> create(
      MembersInjector<NewestTradePresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {    
    return new NewestTradePresenterFactory(
        membersInjector, businessProvider, activityProvider);
  }
}
