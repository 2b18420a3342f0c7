/*
 * Loads the current user's friend applications for the new-friends screen and acts on them. reload
 * resets to page 1 of the unprocessed phase, and loadApplies requests 20 rows of the status chosen
 * by fromFirstPage. ApplyListCallback merges each page into applies and may switch to the
 * processed phase. setupList binds applies to a FriendApplyAdapter whose row actions call
 * dealApply, and ApplyDealCallback then writes the command into the row's status through
 * updateApplyStatus.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.adapter.FriendApplyAdapter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.ApplyInvateBean;
import com.talleza.tong.mvp.presenter.friend.FriendListView;
import com.talleza.tong.mvp.views.friend.FriendRefreshView;
import com.talleza.tong.mvp.views.friend.activity.NewFriendsMsgActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendsPresenter extends BaseRequestPresenter implements FriendListView {

    FriendRefreshView view;
    FriendApplyAdapter adapter;
    List<ApplyInvateBean> applies = new ArrayList<>();
    final RxAppCompatActivity activity;
    private final PreferenceHelper businessHelper;
    /**
     * fromFirstPage and page are shared with ApplyListCallback, which flips the phase and clears
     * applies as it merges pages.
     */
    boolean fromFirstPage = true;
    int page = 1;

    public NewFriendsPresenter(Activity activity) {
        this.businessHelper = new PreferenceHelper(activity);
        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * 处理好友申请
     *
     * @param cmd      状态码
     * @param position 列表位置
     */
    final void dealApply(int cmd, int position) {
        // A position of -1 sends nothing; any other value must be a valid index into applies.
        if (position == -1) {
            return;
        }
        ApplyInvateBean apply = applies.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("id", apply.getId());
        // The command is sent as the new status: 1 from onRefuse, 2 from onDelete.
        params.put("status", String.valueOf(cmd));
        params.put("comment", "");
        convert(getServerApi(activity).dealFriendApply(params), new ApplyDealCallback(this, cmd, position));
    }

    /**
     * 更新好友申请状态
     *
     * @param cmd      状态码
     * @param position 列表位置
     */
    final void updateApplyStatus(int cmd, int position) {
        // The local row changes only after the server has replied; with an empty list nothing is
        // touched.
        if (applies != null && applies.size() > 0) {
            ApplyInvateBean apply = applies.get(position);
            apply.setStatus(String.valueOf(cmd));
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 加载好友申请列表
     * 先读未处理的（status 为 0），再读已处理的（status 为 1,2）
     */
    final void loadApplies() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences and falls back to "-1" when none is stored.
        params.put("user_id", this.businessHelper.getString("id", "-1"));
        params.put("status", fromFirstPage ? "0" : "1,2");
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        convert(getServerApi(activity).getFriendApplys(params), new ApplyListCallback(this));
    }

    public void reload() {
        page = 1;
        fromFirstPage = true;
        // Restarts from the unprocessed phase; applies itself is cleared only once page 1 of that
        // phase returns rows.
        loadApplies();
    }

    /**
     * 设置好友申请列表
     *
     * @param rvList 好友申请列表控件
     */
    public void setupList(RecyclerView rvList) {
        adapter = new FriendApplyAdapter(activity, applies, new ApplyItemClickListener(this));
        rvList.setAdapter(adapter);
    }

    public void attachView(BaseView view) {
        this.view = (NewFriendsMsgActivity) view;
    }

    @Override
    public void detachView() {
    }

    public void loadNextPage() {
        page++;
        loadApplies();
    }
}
