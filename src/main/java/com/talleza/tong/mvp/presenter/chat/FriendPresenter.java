/*
 * Presenter for a person's detail screen. It keeps the shown person, reads the friendship state
 * from the local FriendDao store, and sends add, delete, remark and remind requests through
 * getServerApi and convert, each paired with an observer in this package that calls back into its
 * fields. bindView must run before any method that touches view. loadFriendState must set person
 * before addFriend, the delete dialog's confirm button or openChat, since those read it without a
 * null check.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.friend.PersonDetailView;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.chat.EMClient;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class FriendPresenter extends BaseRequestPresenter {

    /**
     * Cast from the constructor argument, so an Activity that is not an RxAppCompatActivity fails
     * with ClassCastException at construction.
     */
    final RxAppCompatActivity activity;
    /**
     * Set by loadFriendState and read by the listeners and observers in this package.
     */
    PersonEntity person;
    PersonDetailView view;
    final PreferenceHelper settings;

    public FriendPresenter(PreferenceHelper settings, Activity activity) {
        this.settings = settings;
        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * Called by DeleteFriendObserver. UI feedback comes first, then the local record is removed,
     * then the chat conversation and cached messages for the person's phone number are cleared,
     * and finally the screen closes with a result.
     */
    final void deleteFriendLocally(String from) {
        view.showToast(this.activity.getString(R.string.toast_delete_friend_succed));
        view.setBusy(false);

        // A failure here is only printed, so the conversation cleanup and finish still run.
        try {
            FriendDao.deleteFriend(from, person.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //删掉这个会话
        EMClient.getInstance().chatManager().deleteConversation(person.getTel(), true);
        //清掉缓存
        RxBusHelper.getInstance().send(new RxClearMSGMessage(person.getTel()));
        // The result is set before finish so the calling activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        // Posts the removed person on the RxBus so subscribers elsewhere can react to the
        // deletion.
        RxBusHelper.getInstance().send(person);


        activity.finish();
    }

    /**
     * The positive button carries the cancel label and only dismisses; the negative "sure" button
     * runs the delete through DeleteConfirmListener2.
     */
    public void showDeleteDialog() {
        new AlertDialog.Builder(activity).setMessage(R.string.dialog_msg_delete_friend).setPositiveButton(activity.getString(R.string.cancel),new CancelDialogListener(this)).setNegativeButton(activity
            .getString(R.string.dialog_btn_sure), new DeleteConfirmListener2(this)).create().show();
    }


    public void loadFriendState(PersonEntity person) {
        this.person = person;
        String from = settings.getString("id", "-1");
        FriendEntity friend = FriendDao.getFriend(from, person.getId());

        // True only when a local record exists and its is_friend flag is set; a missing record
        // gives false.
        view.setBusy(friend != null && friend.getIs_friend());
    }


    public void updateRemark(PersonEntity person, String remark) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserInfoHelper.getCurrentUser().getId());
        paramsMap.put("friend_id", person.getId());
        paramsMap.put("friend_remark", remark);

        // The progress shown here is hidden by RemarkObserver on both success and error.
        view.showProgress("");
        convert(getServerApi(activity).remarkFriend(paramsMap), new RemarkObserver(this,person,remark));

    }

    public void updateRemind(PersonEntity person, boolean value) {
        // A null person returns before any request is built.
        if (person == null)
            return;

        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("user_id", UserInfoHelper.getCurrentUser().getId());
        paramsMap.put("friend_id", person.getId());
        paramsMap.put("remind", String.valueOf(value ? 1 : 0));

        io.reactivex.Observable observable = getServerApi(activity).remindFriend(paramsMap);

        convert(observable, new RemindObserver(this,person,value));

    }


    public void bindView(BaseView v) {
        view = (PersonDetailView) v;
    }

    public void addFriend(String msg) {
        // Null or empty messages skip formatting and are sent as they are.
        if (!TextUtils.isEmpty(msg))
            msg = FormatUtils.formatText(msg);

        Map<String, String> requestMap = new HashMap<>();
        String from = settings.getString("id", "-1");

        // Comparing phone numbers stops a request to oneself before any network call.
        if (UserInfoHelper.getInstance(activity).getUserData().getTel().equals(person.getTel())) {
            view.showToast(activity.getString(R.string.unable_add_self));
            return;
        }

        requestMap.put("user_id", from);
        requestMap.put("friend_tel", person.getTel());
        requestMap.put("message", msg);

        io.reactivex.Observable observable = getServerApi(activity).applyFriend(requestMap);

        convert(observable, new AddFriendObserver(this));

    }

    public void openChat() {
        Intent intent = new Intent(activity, ChatActivity.class);
        // The conversation is keyed by the person's phone number, the same key used when deleting
        // it in deleteFriendLocally.
        intent.putExtra("extra_chat_convesation_id", person.getTel());
        intent.putExtra("extra_chat_type", 1);
        activity.startActivity(intent);
    }
}
