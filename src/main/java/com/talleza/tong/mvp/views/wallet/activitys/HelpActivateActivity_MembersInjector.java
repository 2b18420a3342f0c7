/*
 * Dagger members injector for HelpActivateActivity: create builds it around an ActivatePresenter
 * provider, and injectMembers sets the activity's presenter field.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet2.ActivatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpActivateActivity_MembersInjector implements MembersInjector<HelpActivateActivity> {
  private final Provider<ActivatePresenter> presenterProvider;

  public HelpActivateActivity_MembersInjector(Provider<ActivatePresenter> presenterProvider) {
    // Effective only when assertions are enabled; otherwise a null provider goes unnoticed until
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivateActivity> create(Provider<ActivatePresenter> presenterProvider) {
    return new HelpActivateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpActivateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get from the provider; a null instance is rejected before that.
    instance.presenter = presenterProvider.get();
  }
}
