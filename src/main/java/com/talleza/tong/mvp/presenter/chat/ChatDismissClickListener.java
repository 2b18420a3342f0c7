/*
 * Closes the ChatPresenter's current dialog on click; presenter.dialog must be non-null when the
 * view is clicked.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

class ChatDismissClickListener implements View.OnClickListener {
    final ChatPresenter presenter;

    ChatDismissClickListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.dialog.dismiss();
    }
}
