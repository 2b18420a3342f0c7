/*
 * Shows the screen after an activation request is sent, titled with send_successful. It uses no
 * presenter, injection or data loading, and every other lifecycle hook is empty.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class ActivateApplyResultActivity extends BaseAppActivity {


    @BindView(R.id.top_normal_centerName)
    TextView topName;


    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    public void loadData(int i, Object s) {

    }

    @Override
    public void loadNoData(int i) {

    }

    @Override
    public void loadMoreData(int i, Object s) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_activate_apply_result);
        topName.setText(getString(R.string.send_successful));
    }

    @Override
    public void initDagger() {

    }
}
