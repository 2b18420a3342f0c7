/*
 * Shows the address screen. It sets the title once the views are bound and handles two taps: the
 * back arrow closes the current activity through AppManager, and the copy button writes text to
 * the system clipboard. The presenter, dagger and data callbacks are empty, and so is initData, so
 * nothing is loaded here.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.utilslibrary.business.AppManager;

public class MyAddressActivity extends BaseAppActivity {


    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(getResources().getString(R.string.user_my_address_title));
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_address);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void loadData(int requestType, Object info) {

    }

    @Override
    public void loadNoData(int requestType) {

    }

    @Override
    public void loadMoreData(int requestType, Object info) {

    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.user_my_address_imgCode)
    ImageView userMyAddressImgCode;
    @BindView(R.id.user_my_address_content)
    TextView userMyAddressContent;

    @OnClick({R.id.iv_top_back, R.id.user_my_address_copy})
    public void onViewClicked(View view) {
        // Branches on the id of the tapped view; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.user_my_address_copy:
                // The clip has a null label and a fixed string literal as its text, and it
                // replaces whatever was on the clipboard before.
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
//将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText(null, "需要复制的文本数据"));

                break;
        }
    }
}
