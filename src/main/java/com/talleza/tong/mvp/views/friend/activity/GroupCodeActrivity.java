/*
 * Shows a QR code for the group passed in the intent as a GroupEntity under "extra_group_entity",
 * and closes at once if none is given. The group code and name go into a SimpleGroupData, which is
 * wrapped in a ScanBaseBean, turned into JSON with Gson and drawn as a 300 by 300 bitmap. The
 * right title button opens a one-item dialog whose choice is handled by GroupCodeSaveListener.
 * Views are bound by ButterKnife.bind right after super.onCreate returns.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.model.friend.SimpleGroupData;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.QrCodeUtil;

public class GroupCodeActrivity extends BaseAppActivity {


    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightBnt)
    ImageView topNormalRightBnt;
    @BindView(R.id.titleBarGroup)
    ConstraintLayout titleBarGroup;
    @BindView(R.id.group_qrcode_name)
    TextView groupQrcodeName;
    @BindView(R.id.group_qr_code_img)
    ImageView groupQrCodeImg;
    private GroupEntity groupEntity;
    SimpleGroupData groupData;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_group_code_actrivity);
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
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Without the entity there is nothing to encode. finish() is followed by return so the
        // later lines never dereference null.
        groupEntity = (GroupEntity) getIntent().getParcelableExtra("extra_group_entity");
        if (groupEntity == null) {
            finish();
            return;
        }
        groupData = new SimpleGroupData(groupEntity.getGroup_code(), groupEntity.getGroup_name());
        topNormalCenterName.setText("群二维码");
        groupQrcodeName.setText(groupEntity.getGroup_name());
        // The QR content is exactly the Gson JSON of this wrapper, so whatever scans it must read
        // that same shape.
        ScanBaseBean scanBaseBean = new ScanBaseBean(5, groupData);
        Gson gson = new Gson();
        String content = gson.toJson(scanBaseBean);
        Bitmap bm = QrCodeUtil.createQrCode(content, 300, 300,null);
        ImageLoader.with(this).load(bm).into(groupQrCodeImg);
        topNormalRightBnt.setImageResource(R.drawable.ic_more_horiz_black_24dp);
        topNormalRightBnt.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the screen. The right button offers the single "保存图片" item.
     */
    @OnClick({R.id.iv_top_back, R.id.top_normal_rightBnt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.top_normal_rightBnt:
                String[] items = {"保存图片"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, new GroupCodeSaveListener(this));
                builder.show();
                break;
        }
    }

    /**
     * These loading callbacks are empty because this screen loads nothing remotely.
     */
    @Override
    public void loadData(int what, Object o) {
    }

    @Override
    public void loadMoreData(int what, Object o) {
    }

    @Override
    public void loadNoData(int what) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
