/*
 * Handles the server's answer to one page of phone-book contacts. Each contact in the page is
 * merged with its matching server record and appended to the presenter's friends list, unless the
 * server marks it as already a friend. After that, either the list is shown or the presenter is
 * asked for the next page, so pages are checked one after another.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.util.ToastUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.Iterator;
import java.util.List;

class ContactCheckCallback extends ApiSubscriber<List<CheckFriendBean>> {
    final LocalContactPresenter presenter;
    /**
     * The page that was sent. It is a subList view of the presenter's full contact list, so the
     * beans edited here are the same objects held there.
     */
    final List contacts;

    ContactCheckCallback(LocalContactPresenter presenter, List contacts) {
        this.presenter = presenter;
        this.contacts = contacts;
    }

    @Override
    public void onNext(List<CheckFriendBean> checkFriendBeans) {
        handleResult(checkFriendBeans);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (this.presenter.view == null) {
            return;
        }

        // Progress and refresh end on every error while the view is attached. The toast is skipped when the message equals
        // the base_text_data1 string.
        this.presenter.view.hideProgress();
        this.presenter.view.onRefreshDone();
        if (!this.presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            e.printStackTrace();
            ToastUtil.showShort(this.presenter.activity, this.presenter.activity.getString(R.string.toast_get_data_error));
        }
    }

    public void handleResult(List<CheckFriendBean> checkFriendBeans) {
        super.onNext(checkFriendBeans);
        if (this.presenter.view == null) {
            return;
        }

        CheckFriendBean contact, result;
        for (Iterator i = contacts.iterator(); i.hasNext(); ) {
            contact = (CheckFriendBean) i.next();

            // Contacts are matched to server records by the prefixed tel. A result of -1 means no
            // record was returned, and the bean is added unchanged.
            int index = this.presenter.indexOfContact(contact, checkFriendBeans);
            if (index != -1) {
                result = checkFriendBeans.get(index);
                // Existing friends are left out of the displayed list entirely.
                if (result.isIs_friend()) {
                    continue;
                }
                contact.setHead_img(result.getHead_img());
                contact.setId(result.getId());
                contact.setIs_register(true);
                contact.setNickName(result.getNickName());
            }

            this.presenter.friends.add(contact);
        }

        // A page shorter than pageSize is the last one. With 120 contacts and pageSize 50, the
        // third page holds 20, so loading stops and the adapter is refreshed once; a full page
        // triggers the next request.
        if (contacts.size() < this.presenter.pageSize) {
            this.presenter.view.hideProgress();
            this.presenter.view.onRefreshDone();
            this.presenter.adapter.notifyDataSetChanged();
        } else {
            this.presenter.loadNextPage();
        }
    }
}
