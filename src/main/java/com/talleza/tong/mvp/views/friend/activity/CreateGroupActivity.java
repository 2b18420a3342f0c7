/*
 * Collects a new group's name and intro and passes them to FriendContactActivity to pick members.
 * The top-right button validates the name and starts that screen for a result with request code
 * 18. When it returns RESULT_OK this screen closes; otherwise it stays open so the user can edit
 * and retry. Views and clicks are bound by CreateGroupActivity_ViewBinding.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class CreateGroupActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topCenterName;
    @BindView(R.id.top_normal_rightBnt)
    ImageView toprightIcon;
    @BindView(R.id.create_group_name)
    EditText etName;
    @BindView(R.id.create_group_intro)
    EditText etIntro;

    private void submitGroup() {
        String name = etName.getText().toString();

        // The text is not trimmed, so a name made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.toast_empty_group));
            return;
        }

        name = etName.getText().toString();
        String intro = etIntro.getText().toString();

        Intent intent = new Intent(this, FriendContactActivity.class);

        // The extras are keyed by constants on FriendContactActivity, so the keys stay in step
        // with that screen; the intro may be empty.
        intent.putExtra(FriendContactActivity.extraCreateGroup, true);
        intent.putExtra(FriendContactActivity.extraGroupName, name);
        intent.putExtra(FriendContactActivity.extraGroupIntro, intro);
        // Request code 18 must match the check in onActivityResult.
        startActivityForResult(intent, 18);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_create_group);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {

        mImmersionBar.statusBarColor(R.color.bg_market)
                .statusBarDarkFont(true).fitsSystemWindows(true).init();

        topCenterName.setText(R.string.create_group);
        toprightIcon.setVisibility(View.VISIBLE);
        // This icon is the submit control; onViewClicked routes it to submitGroup.
        toprightIcon.setImageResource(R.mipmap.ic_create_group_add_member);
    }

    @Override
    public void loadData(int code, Object data) {

    }

    @Override
    public void loadMoreData(int code, Object data) {

    }

    @Override
    public void loadNoData(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or any other result keeps this screen open.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightBnt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.top_normal_rightBnt:

                submitGroup();

                break;
        }
    }
}
