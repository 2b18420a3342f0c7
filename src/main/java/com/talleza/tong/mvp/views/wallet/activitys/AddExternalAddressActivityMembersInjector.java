/*
 * Fills the add-address activity's presenter field from a Dagger Provider. A factory method or the
 * constructor builds the injector, and each injectMembers call sets the field, so the presenter is
 * available only after injection has run.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.presenter.wallet3.AddAddressPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddExternalAddressActivityMembersInjector implements MembersInjector<AddExternalAddressActivity> {
  private final Provider<AddAddressPresenter> presenterProvider;

  public AddExternalAddressActivityMembersInjector(Provider<AddAddressPresenter> presenterProvider) {
    // The assert fires only when the JVM runs with assertions enabled, so a null provider
    // otherwise fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddExternalAddressActivity> create(
      Provider<AddAddressPresenter> presenterProvider) {
    return new AddExternalAddressActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddExternalAddressActivity instance) {
    // A null target throws at once rather than reaching the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a new presenter or a shared one depends on the supplied provider.
    instance.presenter = presenterProvider.get();
  }
}
