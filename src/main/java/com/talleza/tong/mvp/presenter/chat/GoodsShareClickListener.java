/*
 * Handles the send button of the goods share dialog. It keeps the chat target, group flag and
 * goods captured when the dialog was built, sends the goods message through the presenter and then
 * closes the dialog.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsDetailBean;

// Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick at build time.
class GoodsShareClickListener implements View.OnClickListener {
    final ShareToFriendPresenter outer;
    final Activity activity;
    final boolean isGroup;
    final String shareName;
    final GoodsDetailBean goods;

    GoodsShareClickListener(ShareToFriendPresenter outer, Activity activity, boolean isGroup, String shareName, GoodsDetailBean goods) {
        this.outer = outer;
        this.activity = activity;
        this.isGroup = isGroup;
        this.shareName = shareName;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The send result arrives later through GoodsShareCallback, after the dialog has already
        // closed.
        outer.shareGoods(activity, isGroup, shareName, goods);
        if (outer.dialog != null) {
            outer.dialog.dismiss();
        }
    }
}
