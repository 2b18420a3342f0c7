/*
 * Runs the launch screen. initData asks SplashPresenter for the launch page, and showStaticImage
 * and setVideoPath are the entry points for what comes back. A video plays in place of the
 * background image; with no video path, or on Huawei Android 8.0.0, a countdown observed by
 * SplashCountdownObserver runs instead. Skip clicks and video completion both call
 * presenter.start, and the back key is swallowed.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.SplashPresenter;
import com.talleza.tong.mvp.views.login.SimpleLoginView;
import com.talleza.tong.widget.CustomVideoView;
import com.talleza.tong.widget.SimpleButton;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.rx.CountdownUtil;

import java.io.File;

import javax.inject.Inject;

public class SplashActivity extends BaseAppActivity implements SimpleLoginView {
    @BindView(R.id.splash_sb_skip)
    SimpleButton mSbSkip;
    @BindView(R.id.iv_splash_bg)
    ImageView ivDefault;
    @BindView(R.id.videoView)
    CustomVideoView videoView;
    @BindView(R.id.cl_splash_video)
    View lyVideo;


    @Inject
    SplashPresenter presenter;

    /**
     * 视频路径
     */
    private String videoPath = "";

    /**
     * 点击跳过
     */
    @OnClick(R.id.splash_sb_skip)
    public void onViewClicked(View view) {
        // Calls presenter.start directly, without stopping any video or countdown first.
        presenter.start();
    }

    /**
     * 是否拿到视频地址
     */
    private boolean videoReady = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.showLaunchPage();
    }

    @Override
    public void initPresenter() {
        presenter.setView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void loadData(int pageOrCode, Object data) {
    }

    @Override
    public void loadMoreData(int pageOrCode, Object data) {

    }

    @Override
    public void loadNoData(int pageOrCode) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never passed on, so the screen cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against resuming when the views are not bound.
        if (videoView == null) {
            return;
        }
        // Plays only once a path has arrived, so returning to the screen restarts the media.
        if (videoReady)
            playSplashMedia();
    }

    /**
     * 播放动画、视频，带倒计时
     */
    private void playSplashMedia() {
        //华为 Android 8.0.0 只显示静态图片
        if (android.text.TextUtils.equals(Build.BRAND, "HUAWEI") && android.text.TextUtils.equals(Build.VERSION.RELEASE, "8.0.0")) {
            // Same layout as showStaticImage, but with the bundled splash image and a 4-second
            // countdown.
            ivDefault.setVisibility(View.VISIBLE);
            mSbSkip.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            startSkipCountdown(4);
            ImageLoader.with(this).load(R.mipmap.bg_splash).into(ivDefault);
            return;
        }

        Uri localUri = null;

        if (!TextUtils.isEmpty(videoPath))
            localUri = Uri.fromFile(new File(videoPath));

        // With no usable path, only a 2-second countdown starts and the visible views are left
        // unchanged.
        if (localUri == null) {
            startSkipCountdown(2);
            return;
        }

        // The background image is hidden and the video container is shown.
        ivDefault.setVisibility(View.GONE);
        lyVideo.setVisibility(View.VISIBLE);

        videoView.setVideoURI(localUri);
        videoView.start();
        // The completion listener is set after start; finished playback calls presenter.start.
        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    private void startSkipCountdown(int time) {

        // Composed with the base activity's bindToLife before SplashCountdownObserver subscribes
        // to the ticks.
        CountdownUtil.countdown(time)
                .compose(bindToLife())
                .subscribe(new SplashCountdownObserver(this));
    }


    private void onVideoCompleted(MediaPlayer e) {
        presenter.start();
    }


    public void showStaticImage(Bitmap bmImage) {
        // Shows the supplied bitmap with the skip button and a 4-second countdown, and hides the
        // video view.
        ivDefault.setVisibility(View.VISIBLE);
        mSbSkip.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        startSkipCountdown(4);
        ivDefault.setImageBitmap(bmImage);
    }

    public void setVideoPath(String videoPath) {
        // An empty path keeps the earlier one, but videoReady is still set and playback is tried.
        // If no path was ever set, this falls through to the 2-second countdown.
        if (!TextUtils.isEmpty(videoPath))
            this.videoPath = videoPath;

        this.videoReady = true;
        playSplashMedia();
    }
}
