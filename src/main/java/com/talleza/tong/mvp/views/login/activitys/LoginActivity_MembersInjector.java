/*
 * Dagger member injector that sets LoginActivity's loginPresenter from a provider. The create
 * method builds an injector, and injectMembers must run before the activity uses the presenter.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider fails later,
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity gets an explicit NullPointerException rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider, so the provider's scoping decides
    // whether instances are shared.
    instance.loginPresenter = presenterProvider.get();
  }
}
