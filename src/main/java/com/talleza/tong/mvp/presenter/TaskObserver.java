/*
 * Forwards the task response from TaskPresenter.loadTasks to the activity's loadData with code 3
 * and drops a null bean. Errors are only printed as a stack trace; nothing is shown to the user.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.mine.TaskBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TaskObserver extends ApiSubscriber {
  final TaskPresenter presenter;

  TaskObserver(TaskPresenter presenter) {
    this.presenter = presenter;
  }

  public void deliverTask(TaskBean taskBean) {
    super.onNext(taskBean);
    if (taskBean != null)
        presenter.view.loadData(3, taskBean);
  }

  @Override
  public void onError(Throwable thError) {
    super.onError(thError);
    thError.printStackTrace();
  }

  @Override
  public void onNext(Object o) {
    deliverTask((TaskBean) o);
  }
}
