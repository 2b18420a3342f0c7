/*
 * Menu screen with a back icon and two entries: one opens ApplyServiceActivity and the other opens
 * ApplyLevelUpActivity. It needs no injection, presenter or data load, so those hooks stay empty.
 * The activity itself is the click listener registered for all three views in
 * initViewsAndListener.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

/**
 * 升级页面
 */

public class LevelUpActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_level_up);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViewsAndListener() {
        findViewById(R.id.iv_levelUp_back).setOnClickListener(this);
        findViewById(R.id.ll_levelUp_service).setOnClickListener(this);
        findViewById(R.id.ll_levelUp_level).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each entry starts a new activity on top of this one without finishing it, so going back
        // returns here.
        Intent intent;
        switch (v.getId()){
            case R.id.iv_levelUp_back:
                finish();
                break;
            case R.id.ll_levelUp_service:
                //跳转申请成为服务中心页面
                intent = new Intent(this, ApplyServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_levelUp_level:
                //跳转升级等级页面
                intent = new Intent(this, ApplyLevelUpActivity.class);
                startActivity(intent);
                break;
        }
    }

}
