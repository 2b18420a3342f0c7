/*
 * Receives the raw body of the document request made by RegisterPresenter.loadDocument and hands
 * its text to the presenter's view. onNext casts each item to ResponseBody and passes it to
 * handleDocument, which calls loadData with index 0; onError hides the progress indicator and
 * shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.io.IOException;

import okhttp3.ResponseBody;

class DocumentUrlCallback extends  ApiSubscriber {
    final RegisterPresenter presenter;

    DocumentUrlCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The progress indicator is hidden before the null check, so a null body only clears it and
     * loads nothing.
     */
    public void handleDocument(ResponseBody responseBody) {
            presenter.loginView.hideProgress();
            if (responseBody != null){
                try {
                    // If the body cannot be read, the IOException is printed and nothing is
                    // loaded; its message is shown as a toast.
                    String s = responseBody.string();
                    presenter.loginView.loadData(0, s);
                } catch (IOException e) {
                    e.printStackTrace();
                    presenter.loginView.showToast(e.getMessage());
                }

            }
    }

    @Override
    public void onError(Throwable t) {
        presenter.loginView.hideProgress();
        presenter.loginView.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleDocument((ResponseBody) o);
    }
}
