/*
 * Reads every phone number in the device's contacts, then checks them with the server in pages of
 * pageSize. loadLocalContacts fills contacts and calls refresh. loadPage sends one slice of tels;
 * ContactCheckCallback appends that slice to friends, which the adapter displays, and calls
 * loadNextPage while slices are full. bindAdapter must run before results arrive, and row actions
 * go through ContactItemListener.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.adapter.LocalPersonAdapter;
import com.talleza.tong.adapter.OnLocalPersonActionListener;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.mvp.presenter.friend.GroupMembersView;
import com.talleza.tong.mvp.views.friend.activity.LocalContactActivity;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地联系人
 */

public class LocalContactPresenter extends BaseRequestPresenter implements GroupMembersView {


    /**
     * Every phone row read from the device, in cursor order; each page is a slice of it.
     */
    private List<CheckFriendBean> contacts;
    final RxAppCompatActivity activity;
    LocalContactActivity view;
    /**
     * The same list object is given to LocalPersonAdapter, so it is only cleared and appended, and
     * the adapter is notified after the last page.
     */
    List<CheckFriendBean> friends;

    LocalPersonAdapter adapter;

    private int page;
    int pageSize = 50;

    public LocalContactPresenter(Activity activity) {
        contacts = new ArrayList<>();
        this.activity = (RxAppCompatActivity) activity;
        friends = new ArrayList<>();

        page = 0;
    }

    private OnLocalPersonActionListener adapterListener = new ContactItemListener(this);

    public void refresh() {
        this.page = 0;
        this.friends.clear();
        loadPage(this.page);
    }

    public void bindAdapter(RecyclerView view) {
        adapter = new LocalPersonAdapter(this.activity, this.friends, this.adapterListener);
        view.setAdapter(adapter);
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (LocalContactActivity) baseView;
    }

    public void loadNextPage() {
        page++;
        loadPage(page);
    }

    private void loadPage(int page) {
        // With 120 contacts, page 0 covers 0 to 50, page 1 covers 50 to 100 and page 2 covers 100
        // to 120. A next page follows only a full one, so start never passes the size. With
        // exactly 100 contacts, page 2 is the empty slice 100 to 100, which sends an empty tel
        // string and ends the loop.
        int start = page * this.pageSize;
        int end = start + this.pageSize;
        if (end > this.contacts.size()) {
            end = this.contacts.size();
        }

        // subList returns a view, so the beans the callback edits are the ones in contacts.
        List<CheckFriendBean> data = this.contacts.subList(start, end);
        String tels = this.joinLocalTels(data);

        if (this.page == 1) {
            view.showProgress(this.activity.getString(R.string.start_quering));
        }

        convert(this.getServerApi(this.activity).getFriendList(tels), new ContactCheckCallback(this, data));
    }

    /**
     * 拼接本地手机号码
     */
    private String joinLocalTels(List<CheckFriendBean> data) {
        // Null beans and empty tels are skipped and the trailing comma is dropped. For example,
        // "123", "", "456" gives "123,456"; no usable tel gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (CheckFriendBean bean : data) {
            if (bean == null) {
                continue;
            }
            String tel = bean.getLocalTel();
            if (!TextUtils.isEmpty(tel)) {
                builder.append(tel);
                builder.append(",");
            }
        }

        String result = builder.toString();
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * 获取索引
     */
    final int indexOfContact(CheckFriendBean contact, List<CheckFriendBean> items) {
        if (items != null && items.size() > 0) {
            for (CheckFriendBean item : items) {
                // Matches on getTel and returns the position of the first equal item.
                if (item.getTel().equals(contact.getTel())) {
                    return items.indexOf(item);
                }
            }
        }

        return -1;
    }

    public void loadLocalContacts() {
        ContentResolver resolver = activity.getContentResolver();
        String[] STRING_PROJECTION = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                STRING_PROJECTION,
                null,
                null,
                null);

        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                String userName = cursor.getString(nameFieldColumnIndex);
                String userPhoneNumber = normalizePhone(cursor.getString(numberFieldColumnIndex));

                CheckFriendBean bean = new CheckFriendBean();
                bean.setLocalTel(userPhoneNumber);
                // localTel keeps the bare digits and is what joinLocalTels sends and the SMS uses.
                // tel adds the 0086 prefix and is what indexOfContact compares with server
                // records.
                bean.setTel("0086" + userPhoneNumber);
                bean.setLocalName(userName);
                this.contacts.add(bean);
            }

            cursor.close();
        }

        // With no numbers, the empty hint is shown and the refresh ends without any request.
        if (this.contacts.size() > 0) {
            refresh();
        } else {
            view.showEmptyHint(true);
            this.view.onRefreshDone();
        }
    }

    /**
     * 格式化手机号码
     */
    private String normalizePhone(String phoneNumber) {
        // Keeps only the characters 0 to 9, so "(12) 3-4" becomes "1234". Null or empty input is
        // returned as is.
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        StringBuilder builder = new StringBuilder();
        char[] chars = phoneNumber.toCharArray();
        for (char item : chars) {
            if ("0123456789".contains(String.valueOf(item))) {
                builder.append(item);
            }
        }

        return builder.toString();
    }


    @Override
    public void detachView() {
        this.view = null;
    }
}
