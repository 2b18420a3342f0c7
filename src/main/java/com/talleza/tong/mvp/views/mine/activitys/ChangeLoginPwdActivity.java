/*
 * Declares the change-login-password screen. It only sets `activity_change_login_pwd` as its
 * content view; every other callback it overrides from `BaseAppActivity` has an empty body, so it
 * loads no data and attaches no presenter.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

/**
 * <p>
 * Description:我的-修改登录密码
 * <p>
 */
public class ChangeLoginPwdActivity extends BaseAppActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_change_login_pwd);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    public void loadData(int accountType, Object data) {

    }

    @Override
    public void loadMoreData(int accountType, Object data) {

    }

    @Override
    public void loadNoData(int accountType) {

    }

}
