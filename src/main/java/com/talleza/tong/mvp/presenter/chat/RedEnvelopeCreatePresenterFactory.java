package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RedEnvelopeCreatePresenterFactory implements Factory<RedEnvelopeCreatePresenter> {
  private final MembersInjector<RedEnvelopeCreatePresenter> membersInjector;

  private final Provider<PreferenceHelper> businessProvider;

  private final Provider<Activity> activityProvider;

  public RedEnvelopeCreatePresenterFactory(
      MembersInjector<RedEnvelopeCreatePresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert businessProvider != null;
    this.businessProvider = businessProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedEnvelopeCreatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RedEnvelopeCreatePresenter(businessProvider.get(), activityProvider.get()));
  }

  public static Factory<RedEnvelopeCreatePresenter> create(
      MembersInjector<RedEnvelopeCreatePresenter> membersInjector,
      Provider<PreferenceHelper> businessProvider,
      Provider<Activity> activityProvider) {
    return new RedEnvelopeCreatePresenterFactory(membersInjector, businessProvider, activityProvider);
  }
}
