/*
 * Receives the comment request result, casts it to CommentBean and shows it only while the
 * activity is not finishing; errors show their message as a toast.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.mvp.model.market.CommentBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CommentSubscriber extends ApiSubscriber {

  final CommentPresenter presenter;

  CommentSubscriber(CommentPresenter presenter) {
    this.presenter = presenter;
  }

  public void showComment(CommentBean t) {
    if (!this.presenter.activity.isFinishing()) {
      this.presenter.view.showComment(t);
    }
  }

  @Override
  public void onNext(Object o) {
    // An item of any other type throws ClassCastException here.
    showComment((CommentBean) o);
  }

  @Override
  public void onError(Throwable t) {
    this.presenter.view.showToast(t.getMessage());
  }
}
