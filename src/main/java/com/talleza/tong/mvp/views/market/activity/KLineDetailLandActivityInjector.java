/*
 * Dagger members injector for KLineDetailLandActivity: it holds a presenter provider and, on each
 * injectMembers call, writes one value from that provider into the activity's presenter field.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.mvp.presenter.f.offer.KLineDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KLineDetailLandActivityInjector implements MembersInjector<KLineDetailLandActivity> {
  private final Provider<KLineDetailPresenter> presenterProvider;

  public KLineDetailLandActivityInjector(Provider<KLineDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KLineDetailLandActivity> create(
      Provider<KLineDetailPresenter> presenterProvider) {
    return new KLineDetailLandActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KLineDetailLandActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at injection time, so it decides whether activities share one
    // presenter or each gets its own.
    instance.presenter = presenterProvider.get();
  }
}
