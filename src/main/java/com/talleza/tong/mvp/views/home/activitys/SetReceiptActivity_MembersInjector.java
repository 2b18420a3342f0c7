/*
 * Dagger members injector for SetReceiptActivity. create wraps a presenter provider, and
 * injectMembers sets the activity's receiptPresenter field from that provider.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.mvp.presenter.SetReceiptPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetReceiptActivity_MembersInjector
    implements MembersInjector<SetReceiptActivity> {
  private final Provider<SetReceiptPresenter> presenterProvider;

  public SetReceiptActivity_MembersInjector(Provider<SetReceiptPresenter> presenterProvider) {
    // This assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetReceiptActivity> create(
      Provider<SetReceiptPresenter> presenterProvider) {
    return new SetReceiptActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetReceiptActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so the provider's scope decides whether screens
    // share one presenter.
    instance.receiptPresenter = presenterProvider.get();
  }
}
