/*
 * Shows the QR scanning screen. After the title bar is laid out under a transparent status bar,
 * camera and storage permissions are requested. Once they are granted, a light-sensor listener is
 * registered and a CaptureFragment is placed in the container. The right title button instead lets
 * the user pick one image from the album, which is decoded on return. Both the live scan and the
 * picked image report results to the same MyScanCallBack, built from the "feedback" intent extra.
 */
package com.talleza.tong.util.scan;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.barlibrary.ImmersionBar;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.ui.CaptureFragment;

import java.util.List;

public class CaptureActivity extends BaseAppActivity {
    MyScanCallBack myScanCallBack;
    private SensorManager mSensorManager;
    private MySensorListener mSensorListener;
    @BindView(R.id.topCapture_centerName)
    TextView topCaptureCenterName;
    @BindView(R.id.topCapture_rightBnt)
    ImageView topCaptureRightImgBnt;
    @BindView(R.id.topCapture_titleGroup)
    LinearLayout mTitleGroup;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_capture);

    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // Missing extra defaults to false. The callback must exist before initCaptureFragment,
        // because both the fragment and onActivityResult hand it over.
        boolean isFeedback = getIntent().getBooleanExtra("feedback", false);
        myScanCallBack = new MyScanCallBack(this,isFeedback);
        initCaptureFragment();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void loadData(int dataType, Object data) {

    }

    @Override
    public void loadMoreData(int dataType, Object data) {

    }

    @Override
    public void loadNoData(int dataType) {

    }

    @Override
    protected void onDestroy() {
        // mSensorManager is set only after the permissions were granted, so the null check covers
        // screens closed before that.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorListener);
        }
        super.onDestroy();
    }

    private void initCaptureFragment(){
        topCaptureCenterName.setText(R.string.scan_code_title);
        topCaptureRightImgBnt.setVisibility(View.VISIBLE);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor("#00000000")
                .statusBarDarkFont(false)
                .init();
        // Pushes the title group down by the status bar height so that it is not drawn under the
        // transparent bar. This assumes the group's parent is a RelativeLayout, as the cast
        // requires.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mTitleGroup.getLayoutParams();
        layoutParams.topMargin = MeasureUtils.getStatusBarHeight(this);
        mTitleGroup.setLayoutParams(layoutParams);
        String[] permissionArray=new String[3];
        int i=0;
        permissionArray[i++]=Manifest.permission.CAMERA;
        permissionArray[i++]=Manifest.permission.READ_EXTERNAL_STORAGE;
        permissionArray[i++]=Manifest.permission.READ_EXTERNAL_STORAGE;
        // Sensor registration and the scanner fragment are set up only in the success callback, so
        // nothing uses the camera before permission is granted.
        applyPermission(getString(R.string.kyc_cert_photo_hint_title), getString(R.string.apply_permission_camera), new PermissionCallback() {
            @Override
            public void onAnalyzeSuccess() {
                // 注册光线传感器并显示扫描界面
                mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
                Sensor lightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                mSensorListener = new MySensorListener();
                mSensorManager.registerListener(mSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
                CaptureFragment captureFragment = new CaptureFragment();
                // The live scanner reports to the same callback that album decoding uses.
                captureFragment.setAnalyzeCallback(myScanCallBack);

                // replace rather than add, so a repeated grant leaves a single scanner in
                // capture_container.
                getSupportFragmentManager().beginTransaction().replace(R.id.capture_container, captureFragment).commit();
            }
        }, permissionArray);

    }

    @OnClick({R.id.topCapture_backBnt, R.id.topCapture_rightBnt})
    public void onViewClicked(View v) {
        switch(v.getId()){
            case R.id.topCapture_backBnt:
                finish();
                break;
            case R.id.topCapture_rightBnt:
                // Opens a single-select album picker with no camera option, under request code 10,
                // which onActivityResult checks.
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, 10); // 打开相册
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 10 is handled; other results, including
        // cancel, are ignored.
        if (resultCode == RESULT_OK && requestCode == 10) {
            //返回的二维码图片路径集合
            List<String> images = data.getStringArrayListExtra("select_result");
            // Takes the first path, since single selection was requested, and decodes the image
            // file through XQRCode into the same scan callback.
            String picturePath = images.get(0);
            XQRCode.analyzeQRCode(picturePath, myScanCallBack);
        }
    }
}
