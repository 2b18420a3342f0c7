package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionDeniedAction implements Action {
    final ChatPresenter presenter;

    PermissionDeniedAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAction(List<String> permissions) {
        // The denied permission list is not inspected. Every denial shows the same toast.
        presenter.chatActivity.showToast(presenter.chatActivity.getString(R.string.no_permission));
    }
}
