/*
 * Captcha-based verification screen that returns a signature to its caller. initViewRx wires a
 * back icon, a refresh icon and the captcha widget with its listener. initDataRx shows progress
 * and requests point data, which showInfo stores. A signature from onSignResult is returned as a
 * "sign" extra with RESULT_OK and the screen finishes; sign errors show the message and reload.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.LockPointModel;
import com.talleza.tong.mvp.presenter.LockPointPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.login.SignInResultView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.utilslibrary.business.AppManager;
import com.callezo.captcha.Captcha;

import java.util.Random;

/**
 * 功能：人机识别 签名
 */
public class LockActivity1 extends CustomActivity implements SignInResultView {

    Captcha captcha;

    LockPointModel pointModel;
    private static Random sharedRandom;
    static final int[] captchaImages = {
            R.mipmap.lock_captcha1, R.mipmap.lock_captcha2,
            R.mipmap.lock_captcha3, R.mipmap.lock_captcha4,
            R.mipmap.lock_captcha5};

    /**
     * The Random is created on the first call and shared by every instance; the null check is
     * repeated inside the lock on the class.
     */
    public static Random getRandom() {
        if (sharedRandom == null) {
            synchronized (LockActivity1.class) {
                if (sharedRandom == null)
                    sharedRandom = new Random();
            }
        }
        return sharedRandom;
    }

    protected void updatePointModel(LockPointModel model) {
        hideProgress();
        // Null models are ignored, so the last stored one is kept.
        if (model != null) {
            pointModel = model;
        }
    }

    @Override
    public void onSignResult(String sign) {
        //签名成功后，这里需要返回
        hideProgress();
        Intent data = new Intent();
        data.putExtra("sign", sign);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSignError(String errorMsg) {
        hideProgress();
        showToast(errorMsg);
        refreshData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_lock1;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new LockPointPresenter(this);
    }

    @Override
    protected void initDataRx() {
        showProgress("");
        refreshData();
    }

    @Override
    protected void initViewRx() {
        findViewById(R.id.iv_lock1_back).setOnClickListener(v -> {
            // No result is set before this close.
            AppManager.getInstance().finishCurrentActivity();
        });
        ((ImageView) findViewById(R.id.iv_lock1_refresh)).setOnClickListener(new ClickFilterListener(this));

        captcha = findViewById(R.id.captCha);
        captcha.setMaxFailedCount(10000);
        captcha.setCaptchaListener(new CaptchaCallback(this));

    }

    @Override
    protected void showError(Throwable error) {
        hideProgress();
        showToast(error.getMessage());
        // A load error closes the screen with no result set.
        finish();
    }

    @Override
    protected void showInfo(Object info) {
        updatePointModel((LockPointModel) info);
    }
}
