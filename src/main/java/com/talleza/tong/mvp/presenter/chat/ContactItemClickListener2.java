/*
 * Routes a tap on the friend list. Selectable mode is checked first and toggles the tapped user in
 * the presenter's shared selection. Otherwise, outside pick mode the tap either asks to exchange
 * with the user or opens their profile. In pick mode it passes the chosen friend, with the goods
 * or news item being shared, to the view.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.hyphenate.easeui.domain.EaseUser;

class ContactItemClickListener2 implements AdapterView.OnItemClickListener {
    final FriendContactPresenter presenter;
    final ListView listView;
    final boolean pickMode;
    final Intent intent;

    ContactItemClickListener2(FriendContactPresenter presenter, ListView listView, boolean pickMode, Intent intent) {
        this.presenter = presenter;
        this.listView = listView;
        this.pickMode = pickMode;
        this.intent = intent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Nothing happens when the tapped position holds no EaseUser.
        EaseUser user = (EaseUser) listView.getItemAtPosition(i);
        if(user == null)
            return;

        if(presenter.selectable) {
            if(presenter.selectedUsers.contains(user)) {
                presenter.selectedUsers.remove(user);
            } else
                presenter.selectedUsers.add(user);
            // The adapter redraws the selection marks through ContactSelectListener, and the view
            // gets the new selection count.
            presenter.adapter.notifyViewsBySelectChange();
            presenter.view.showPage(presenter.selectedUsers.size());
            return;
        }

        if(!pickMode) {
            if (presenter.exchangeMode)
                presenter.showExchangeDialog(user);
            else {// to open the friend detail
                Intent i1 = new Intent(presenter.activity, ProfileActivity.class);
                // The username is the friend's phone number, as set in
                // FriendContactPresenter.loadContacts.
                i1.putExtra("extra_profile_tel", user.getUsername());
                presenter.activity.startActivityForResult(i1, FriendContactActivity.requestCode);
            }
        } else {// in pick mode, hand the shared data and the clicked friend to the view
            String pickType = intent.getStringExtra(FriendContactActivity.extraTypeShareType);
            // The share type extra decides which bean the "data" extra holds; any other value
            // leaves the tap with no effect.
            if("good".equals(pickType)) {
                GoodsDetailBean shareData = (GoodsDetailBean) intent.getSerializableExtra("data");
                presenter.view.showGoodsResults(user.getNickname(), user.getTel(), shareData);
            } else if("news".equals(pickType)) {
                NewsBean shareData = (NewsBean) intent.getSerializableExtra("data");
                presenter.view.showNewsResults(user.getNickname(),user.getTel(), shareData);
            }
        }
    }
}
