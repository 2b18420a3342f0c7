/*
 * Login view contract told of step changes and of requests for the next step.
 */
package com.talleza.tong.mvp.views.login;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface LoginStepView extends ListDataView {
    void onStepChanged(int stepPostion);
    void onNextRequested();
}
