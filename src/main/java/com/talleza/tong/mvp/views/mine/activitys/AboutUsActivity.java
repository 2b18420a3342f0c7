/*
 * Shows the installed version and asks the server for the newest Android version when opened, then
 * answers four taps. The request builds a server call through BaseRequestPresenter and hands the
 * answer to UpdateVersionSubscriber. The check button reads the answer UpDateHelper has stored, so
 * it depends on an earlier request having come back.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.util.helpers.UpDateHelper;
import com.talleza.utilslibrary.business.AppManager;

/**
 * 关于我们：当前版本、版本介绍、检查更新、版本日志
 */
public class AboutUsActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.about_us_version_name)
    TextView versionName;

    /**
     * The shared UpDateHelper instance, taken in initViewsAndListener; the check button uses it.
     */
    UpDateHelper updateHelper;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(R.string.about_us_title);
        // The label is the localized prefix with UpDateHelper.packageName appended directly, with
        // no separator.
        versionName.setText(getString(R.string.version_code) + UpDateHelper.packageName(this));
        updateHelper = UpDateHelper.getInstance();
    }

    @Override
    protected void initData() {
        // Fetches the newest version quietly; a newer one than installed opens the update dialog.
        requestVersion(false);
    }

    /**
     * showDialog true shows the notes of the newest version, false only stores the answer.
     */
    private void requestVersion(boolean showDialog) {
        // Each call builds a new BaseRequestPresenter only to reach the server API, and convert
        // joins the version request to the subscriber that handles the answer.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getVersionTop("android"),
                new UpdateVersionSubscriber(this, showDialog));
    }

    @OnClick({R.id.iv_top_back, R.id.about_us_version_docs, R.id.about_us_version_check, R.id.about_us_version_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Closes through AppManager's current activity rather than finish(), so it relies
                // on this screen being the one AppManager counts as current.
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.about_us_version_docs:
                // Repeats the startup request with showDialog true, so the notes come from a fresh
                // answer.
                requestVersion(true);
                break;
            case R.id.about_us_version_check:
                // Toasts "newest" or opens the update dialog with the stored answer.
                updateHelper.getmUpDataBean(this, false);
                break;
            case R.id.about_us_version_log:
                Intent intent = new Intent(this, MsgCenterActivity.class);
                // MsgCenterActivity reads goMsgCenterActivity to choose what to show, and this
                // button passes 2.
                intent.putExtra("goMsgCenterActivity", 2);
                startActivity(intent);
                break;
        }
    }
}
