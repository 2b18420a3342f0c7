/*
 * Turns the result of a group permission update into view calls. Success, or an error whose
 * message equals the base_text_data1 string, ends in onSearchStart. Any other error shows "设置失败："
 * plus the error message through onSearchText.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * 群权限设置回调
 */
class GroupLimitCallback extends ApiSubscriber<String> {
    final GroupMutePresenter presenter;

    GroupLimitCallback(GroupMutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        this.handleResult(s);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (this.presenter.view == null) {
            return;
        }

        if (this.presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            this.presenter.view.onSearchStart();
        } else {
            this.presenter.view.onSearchText("设置失败：" + e.getMessage());
        }
    }


    public void handleResult(String s) {
        super.onNext(s);
        // Nothing reaches the view after GroupMutePresenter has nulled it in detachView.
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.onSearchStart();
    }
}
