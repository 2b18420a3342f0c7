/*
 * Screen for requesting a user level upgrade. initData sends the upgradeUserLevel request through
 * convertWithResponse as soon as the screen initializes, with ApplyLevelUpCallback handling the
 * result. The back and cancel buttons close the screen.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;

public class ApplyLevelUpActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_level_up);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

        // The request goes out when the screen opens, before any button is tapped.
        BaseRequestPresenter.convertWithResponse(
                new BaseRequestPresenter()
                .getStoreUrl(this)
                .upgradeUserLevel(),
                new ApplyLevelUpCallback(this),
                true);
    }

    @Override
    protected void initViewsAndListener() {
        findViewById(R.id.iv_applyLevelUp_back).setOnClickListener(this);//返回按钮
        findViewById(R.id.tv_applyLevelUp_cancel).setOnClickListener(this);//取消按钮
        findViewById(R.id.tv_applyLevelUp_confirm).setOnClickListener(this);//确认按钮
    }

    // 重复点击由 ClickFilterHook 切面过滤
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and cancel share this branch and both just finish the screen.
        if (id == R.id.iv_applyLevelUp_back || id == R.id.tv_applyLevelUp_cancel) {//返回按钮或者取消按钮
            finish();

        }

    }

}
