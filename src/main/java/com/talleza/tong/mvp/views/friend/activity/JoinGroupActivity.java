/*
 * Shows a group's name and member count from the parcelable "extra_group" and a join button
 * handled by JoinGroupClickListener. When the extra is missing, it shows a toast and finishes.
 * GroupQuitPresenter reports back through FriendErrorView: an empty error from showError opens the
 * group's chat and closes this screen, and any other text is shown as a toast. The data, Dagger,
 * presenter and load hooks from BaseAppActivity are left empty.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.GroupQuitPresenter;
import com.talleza.tong.mvp.views.friend.FriendErrorView;

public class JoinGroupActivity extends BaseAppActivity implements FriendErrorView {

    GroupEntity groupEntity;
    GroupQuitPresenter quitPresenter;

    @Override
    protected void initData() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_join_group);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        // The presenter is created here, not in the empty initPresenter, and before the null
        // check. So onDestroy always has a presenter to detach, even after an early finish.
        quitPresenter = new GroupQuitPresenter(this);
        quitPresenter.attachView(this);
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        groupEntity = getIntent().getParcelableExtra("extra_group");
        if (groupEntity == null) {
            showToast(getString(R.string.toast_data_error));
            finish();
            return;
        }
        ((TextView) findViewById(R.id.join_group_count)).setText(String.format("(共%d人)", groupEntity.getAffiliations_count()));
        ((TextView) findViewById(R.id.join_group_name)).setText(groupEntity.getGroup_name());
        findViewById(R.id.join_group_btn).setOnClickListener(new JoinGroupClickListener(this));
    }

    @Override
    public void showError(String error) {
        hideProgress();
        if (TextUtils.isEmpty(error)) {
            // An empty or null error means success: it opens chat type 2 with the group code as
            // the conversation id, then closes this screen.
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("extra_chat_type", 2);
            intent.putExtra("extra_chat_convesation_id", groupEntity.getGroup_code());
            startActivity(intent);
            finish();
        } else {
            showToast(error);
        }

    }

    @Override
    public void showToast2(String error) {
        // Only hides the progress and shows the text, with no navigation.
        hideProgress();
        showToast(error);
    }

    @Override
    public void back(View view){
        finish();
    }

    @Override
    public void loadData(int type, Object o) {

    }

    @Override
    public void loadMoreData(int type, Object o) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        quitPresenter.detachView();
    }
}
