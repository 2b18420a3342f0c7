/*
 * Offers a choice after registration. The create button opens ReSetLoginPwdActivity in pay
 * password mode, flagged as coming from registration, and the right-hand skip button opens
 * MainActivity. Both paths finish this activity, so pressing back on the next screen does not
 * return here.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

public class PreviewCreateWalletActivity extends BaseActivity {


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_preview_create_wallet);
    }

    @Override
    protected void initData() {

    }

    private void onCreateWalletClick(View v) {
        Intent intent = new Intent(this, ReSetLoginPwdActivity.class);
        // A false setLoginPwd makes the next screen ask for a pay password, and a true
        // fromRegister makes it show a skip button and send back presses to MainActivity.
        intent.putExtra("setLoginPwd", false);
        intent.putExtra("fromRegister", true);
        startActivity(intent);
        finish();
    }

    private void onSkipClick(View v) {
        //跳转到主页
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViewsAndListener() {
        // The status bar is transparent and not fitted to system windows, so the title bar group
        // is handed to MeasureUtils below.
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();

        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));
        TextView centerNameView = findViewById(R.id.top_normal_centerName);
        TextView rightView = findViewById(R.id.top_normal_rightTextBnt);
        centerNameView.setText(getResources().getString(R.string.create_wallet_bnt_create));
        rightView.setVisibility(View.VISIBLE);
        rightView.setTextColor(getResources().getColor(R.color.color_ffA5AAB8));
        rightView.setText(getString(R.string.skip));
        rightView.setOnClickListener(v -> onSkipClick(v));
        findViewById(R.id.btn_create_wallet).setOnClickListener(v -> onCreateWalletClick(v));
    }
}
