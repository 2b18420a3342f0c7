/*
 * Reacts to the two row actions of the local contact list, reading the contact at the given
 * position from the presenter's friends list. Inviting fetches the SMS template, whose result
 * opens the SMS app; adding opens the profile screen for that tel.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.talleza.tong.adapter.OnLocalPersonActionListener;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;

/**
 * 联系人条目回调
 */
class ContactItemListener implements OnLocalPersonActionListener {
    final LocalContactPresenter presenter;

    ContactItemListener(LocalContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onInvite(int position) {
        CheckFriendBean bean = this.presenter.friends.get(position);
        if (bean == null) {
            return;
        }

        BaseRequestPresenter.convert(this.presenter.getServerApi(this.presenter.activity).getInviteSmsTemplate(), new InviteSmsCallback(this, bean));
    }

    @Override
    public void onAddFriend(int position) {
        CheckFriendBean bean = this.presenter.friends.get(position);
        // Rows without a tel do nothing; otherwise the tel reaches the profile screen as the
        // extra_profile_tel extra.
        if (!TextUtils.isEmpty(bean.getTel())) {
            Intent intent = new Intent(this.presenter.activity, ProfileActivity.class);
            intent.putExtra("extra_profile_tel", bean.getTel());
            this.presenter.activity.startActivity(intent);
        }

    }


}
