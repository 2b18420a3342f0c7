/*
 * Injects the apply-activate activity's presenter from a Dagger Provider. The injector is built
 * through create or its constructor, and injectMembers then assigns the field, which the confirm
 * dialog listener later relies on when it calls sendApply.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.ApplyActivatePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ApplyActivateActivatyMembersInjector implements MembersInjector<ApplyActivateActivaty> {
  private final Provider<ApplyActivatePresenter> presenterProvider;

  public ApplyActivateActivatyMembersInjector(Provider<ApplyActivatePresenter> presenterProvider) {
    // This check runs only with assertions enabled, so without it a null provider surfaces as a
    // failure inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyActivateActivaty> create(
      Provider<ApplyActivatePresenter> presenterProvider) {
    return new ApplyActivateActivatyMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyActivateActivaty instance) {
    // Rejects a null activity before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether this presenter is newly built or shared.
    instance.presenter = presenterProvider.get();
  }
}
