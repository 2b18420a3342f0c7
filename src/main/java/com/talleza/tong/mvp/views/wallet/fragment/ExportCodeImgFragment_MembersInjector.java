/*
 * Dagger members injector that fills the export-code-image fragment's presenter field from a
 * provider given at creation.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import com.talleza.tong.mvp.presenter.wallet3.KeystoreExportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportCodeImgFragment_MembersInjector implements
    MembersInjector<ExportCodeImgFragment> {
  private final Provider<KeystoreExportPresenter> provider;

  public ExportCodeImgFragment_MembersInjector(Provider<KeystoreExportPresenter> provider) {
    // This check only runs when the JVM has assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExportCodeImgFragment> create(Provider<KeystoreExportPresenter> provider) {
    return new ExportCodeImgFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ExportCodeImgFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on that
    // provider.
    instance.presenter = provider.get();
  }
}
