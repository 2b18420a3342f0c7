/*
 * Hides the activity's progress indicator on both outcomes of the detail request, then binds a
 * non-null CrowdDetailBean or shows the error message as a toast.
 */
package com.talleza.tong.mvp.views.crowd;

import com.talleza.tong.mvp.model.crowd.CrowdDetailBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CrowdDetailCallback extends ApiSubscriber {
  final CrowdDetailActivity activity;

  CrowdDetailCallback(CrowdDetailActivity activity) {
    this.activity = activity;
  }

  public void handleDetail(CrowdDetailBean response) {
    activity.hideProgress();
    if (response != null) {
      activity.bindDetail(response);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    activity.hideProgress();
    activity.showToast(throwable.getMessage());
  }

  @Override
  public void onNext(Object value) {
    // The cast assumes every emitted value is a CrowdDetailBean; any other type throws
    // ClassCastException.
    handleDetail((CrowdDetailBean)value);
  }
}
