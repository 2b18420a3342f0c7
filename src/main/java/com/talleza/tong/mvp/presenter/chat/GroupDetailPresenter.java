/*
 * Drives the group detail screen: it holds the group and origin tag given by setGroup, sends edits
 * and exit requests to the server API, and applies results through callbacks in this package.
 * SaveGroupCallback and ExitGroupCallback call back into saveGroup and onExitSuccess, which update
 * the view and the local GroupDao store. bindView must come first, as view is used without a null
 * check.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.GroupUpdateUserBean;
import com.talleza.tong.mvp.views.friend.activity.GroupDetailActivity;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailPresenter extends BaseRequestPresenter {

    final RxAppCompatActivity activity;

    GroupDetailActivity view;

    private GroupEntity group;

    String origin;

    public GroupDetailPresenter(Activity activity) {

        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * Adopts the edited entity as the current group, redraws, stores it in GroupDao and announces
     * it on the bus, where ConversationListPresenter's GroupUpdateConsumer redraws its list.
     */
    final void saveGroup(GroupEntity entity) {

        group = entity;
        view.showToast(activity.getString(R.string.reset_login_pwd_toast5));
        this.view.showGroupInfo(group);
        GroupDao.save(group);
        RxBusHelper.getInstance().send(new RxGroupUpdateMessage(origin, group));
    }

    /**
     * The owner, whose id equals the group's user_id, deletes the whole group; any other member
     * removes only their own membership, named by their phone number. For example, id "17" matches
     * user_id 17 through String.valueOf.
     */
    final void exitGroup() {

        if (group == null)
            return;
        io.reactivex.Observable observable;
        final String tel = UserInfoHelper.getCurrentUser().getId();
        if (tel.equals(String.valueOf(group.getUser_id()))) {
            observable = getServerApi(activity).deleteGroup(tel, group.getGroup_code());
        } else {
            String user = UserInfoHelper.getCurrentUser().getTel();

            observable = getServerApi(activity).deleteGroupMember(tel, group.getGroup_code(),user);

        }
        view.showProgress(view.getString(R.string.conversation_logouting));
        convert(observable, new ExitGroupCallback(this));
    }

    /**
     * Drops the group from local storage, sets RESULT_OK on the activity, then calls
     * AppManager.finishAllActivity.
     */
    final void onExitSuccess() {

        GroupDao.delete(group.getGroup_code());
        view.hideProgress();
        view.showToast(activity.getString(R.string.toast_quite_group));
        activity.setResult(Activity.RESULT_OK);
        AppManager.getInstance().finishAllActivity();
    }

    public void detachView() {
        view = null;
    }

    /**
     * typeRemind picks the field to send: the remind flag, sent inverted (remind true sends 0,
     * false sends 1), or else the group nickname.
     */
    public void updateGroupSetting(int groupId, boolean typeRemind, boolean remind, String groupNick) {

        GroupUpdateUserBean bean = new GroupUpdateUserBean();
        bean.setGroup_id(groupId);
        if (typeRemind) {
            bean.setRemind(remind ? 0 : 1);
        } else {
            bean.setGroup_nick(groupNick);
        }
        io.reactivex.Observable observable = getServerApi(activity).updateGroupUser(bean);
        view.showProgress("");
        convert(observable, new GroupMuteCallback(this, typeRemind, remind, groupNick));
    }

    /**
     * The local group is replaced only when SaveGroupCallback later calls saveGroup.
     */
    public void updateGroupInfo(GroupEntity entity) {

        Map<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(entity.getUser_id()));
        param.put("group_code", entity.getGroup_code());
        param.put("group_name", entity.getGroup_name());
        param.put("group_desc", entity.getGroup_desc());
        io.reactivex.Observable observable = getServerApi(activity).updateGroup(param);
        view.showProgress("");
        convert(observable, new SaveGroupCallback(this, entity));
    }

    public void bindView(BaseView v) {

        view = (GroupDetailActivity) v;
    }

    public void setGroup(String origin, GroupEntity group) {

        this.origin = origin;
        this.group = group;
    }

    /**
     * Stops with a toast when no group or no current user id is set; otherwise owners see the
     * dissolve text and members the exit text.
     */
    public void confirmExit() {

        if (group == null) {
            view.showToast(view.getString(R.string.empty_group_data));
            return;
        }
        String tel = UserInfoHelper.getCurrentUser().getId();
        if (TextUtils.isEmpty(tel)) {
            view.showToast(view.getString(R.string.text_conversation_nodata));
            return;
        }
        String value = view.getString(R.string.text_conversation_exit);
        if (tel.equals(String.valueOf(group.getUser_id())))
            value = view.getString(R.string.text_conversation_diss);

        // Cancel sits on the positive button and confirm on the negative one; each listener
        // follows its label.
        new AlertDialog.Builder(activity)
                .setMessage(value)
                .setPositiveButton(activity.getString(R.string.cancel), new DismissExitDialogListener(this))
                .setNegativeButton(activity.getString(R.string.dialog_btn_sure), new ExitGroupConfirmListener(this)).create().show();

    }
}
