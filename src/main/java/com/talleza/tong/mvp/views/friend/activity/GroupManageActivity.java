/*
 * Lets the group owner turn join verification on or off, starting from the members_only extra,
 * where 1 means on. A click flips the switch at once, shows progress and asks GroupMutePresenter
 * to apply the new value. onSearchStart then records the change and returns RESULT_OK;
 * onSearchText instead shows the given text and flips the switch back. The caller,
 * GroupDetailActivity, reloads the group detail when this screen returns.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.chat.GroupMutePresenter;
import com.talleza.tong.mvp.views.friend.FriendSearchView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

/*群管理*/
public class GroupManageActivity extends BaseActivity implements FriendSearchView{
    private String groupCode;
    private GroupMutePresenter managePresenter;
    private Switch joinVerifySwitch;
    /**
     * Set only in onSearchStart and never reset, so one successful change keeps the result OK.
     */
    private boolean changed=false;//设置是否改变

    private void initViews(){
        joinVerifySwitch=findViewById(R.id.group_manage_switch_join_verify);
        TextView titleView=findViewById(R.id.top_normal_centerName);
        titleView.setText(R.string.group_manage);
    }

    @Override
    public void onSearchStart() {
        // This is the success callback: it records the change and reports it to the caller.
        hideProgress();
        changed=true;
        setResult(Activity.RESULT_OK);//通知前一个活动修改
    }

    @Override
    public void onSearchText(String s) {
        hideProgress();
        showToast(s);
        boolean checked=joinVerifySwitch.isChecked();
        joinVerifySwitch.setChecked(!checked);
    }


    @Override
    public void back(View view){
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_group_manage);
        managePresenter=new GroupMutePresenter(this);
        managePresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Read here; onClick sends it to the presenter.
        groupCode=getIntent().getStringExtra("group_code");
    }

    @Override
    protected void initViewsAndListener() {
        initViews();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this,findViewById(R.id.titleBarGroup));
        // A missing extra defaults to 0, so the switch starts unchecked.
        int membersOnly=getIntent().getIntExtra("members_only",0);
        joinVerifySwitch.setChecked(membersOnly==1);
    }

    public void onClick(View view){
        if(view.getId()==R.id.group_manage_ly_join_verify){
            showProgress("");
            // The switch shows the new state before the request finishes. onSearchText reverses it
            // if needed, keeping the switch in step with the server.
            boolean isChecked=!joinVerifySwitch.isChecked();
            joinVerifySwitch.setChecked(isChecked);
            managePresenter.setMembersOnly(groupCode,isChecked);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        managePresenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets RESULT_OK again on pause once a change has succeeded.
        if(changed){
            setResult(Activity.RESULT_OK);//通知前一个活动修改
        }
    }
}
