package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

// Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick at build time.
class DismissClickListener2 implements View.OnClickListener {
    final ShareToFriendPresenter outer;

    DismissClickListener2(ShareToFriendPresenter outer) {
        this.outer = outer;
    }


    @Override
    public void onClick(View v) {
        // Null until a dialog has been shown. This dismisses the presenter's latest dialog, which
        // need not be the one holding this button.
        if (outer.dialog != null) {
            outer.dialog.dismiss();
        }
    }
}
