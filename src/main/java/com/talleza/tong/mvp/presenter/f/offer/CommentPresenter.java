/*
 * Requests market comments for a token through the server API and hands the response to a
 * CommentSubscriber, which reads this presenter's view and activity. attachView must run before a
 * response arrives.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.market.CommentContract;
import com.talleza.tong.mvp.views.market.MarketCommentView;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class CommentPresenter extends BaseRequestPresenter implements CommentContract {

  MarketCommentView view;
  final Activity activity;

  public CommentPresenter(Activity activity) {
    this.activity = activity;
  }

  public void attachView(BaseView view) {
    // The cast throws ClassCastException unless the view is a MarketCommentView.
    this.view = (MarketCommentView) view;
  }

  @Override
  public void detachView() {
  }

  public void loadComments(String token) {
    convert(getServerApi(activity).getMarketComment(token), new CommentSubscriber(this));
  }

}
