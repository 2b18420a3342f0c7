/*
 * Clickable span over the requester's nickname in a friend request row; a tap hands that row's
 * bean to the adapter's onApplyClicked.
 */
package com.talleza.tong.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import com.talleza.tong.mvp.model.friend.ApplyInvateBean;

class ApplyNicknameSpan extends ClickableSpan {

    final FriendApplyAdapter adapter;
    final ApplyInvateBean bean;

    ApplyNicknameSpan(FriendApplyAdapter adapter, ApplyInvateBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        adapter.onApplyClicked(bean);
    }
}
