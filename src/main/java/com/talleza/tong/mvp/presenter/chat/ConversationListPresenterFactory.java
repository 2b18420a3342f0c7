/*
 * Dagger factory for ConversationListPresenter: each get builds a new presenter from the current
 * PreferenceHelper and Activity providers, then runs the members injector on it before returning
 * it. create is a static shortcut to the constructor.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConversationListPresenterFactory implements Factory<ConversationListPresenter> {
  private final MembersInjector<ConversationListPresenter> membersInjector;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public ConversationListPresenterFactory(
      MembersInjector<ConversationListPresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    // Null arguments are rejected here only when assertions are enabled; otherwise they fail
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ConversationListPresenter(businessProvider.get(), activityProvider.get()));
  }

  public static Factory<ConversationListPresenter> create(
      MembersInjector<ConversationListPresenter> membersInjector, Provider<PreferenceHelper> businessProvider, Provider<Activity> activityProvider) {
    return new ConversationListPresenterFactory(membersInjector, businessProvider, activityProvider);
  }
}
