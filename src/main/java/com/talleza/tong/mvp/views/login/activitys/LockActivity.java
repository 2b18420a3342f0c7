/*
 * Gesture-based verification screen that returns a signature to its caller. initViewRx finds the
 * lock and guide views. initDataRx shows progress, requests data and uses a stored int to decide
 * whether the one-time guide is skipped. Point data arrives in showInfo and resets the lock view;
 * when a gesture finishes, the model's parameter is RSA-encrypted with a public key and sent to
 * the presenter. A signature comes back through onSignResult and is returned as a "sign" extra
 * with RESULT_OK. Sign errors reload the data, while load errors close the screen.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.LockPointModel;
import com.talleza.tong.mvp.presenter.LockPointPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.login.SignInResultView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.RSAUtil;
import com.talleza.tong.widget.GestureLockView;
import com.talleza.tong.widget.OnFinishListener;
import com.talleza.utilslibrary.business.PreferenceHelper;

/**
 * 功能：验签
 */
public class LockActivity extends CustomActivity implements SignInResultView,
        OnFinishListener {

    GestureLockView gestureLockView;
    View guideLayout;

    public static String guideKey = "GUIDE";
    PreferenceHelper settings;

    private LockPointModel pointModel;

    @Override
    public void onFinish() {
        // 用公钥加密参数后提交验证
        if (pointModel != null) {
            String data = RSAUtil.encryptByPublicBase64(pointModel.getParam());
            ((LockPointPresenter) mPresenter).verifyPoint(data);
        } else {
            showToast("验证失败，请重试");
            refreshData();
        }
    }

    /**
     * A null model keeps the previous points and the current view; progress is hidden either way.
     */
    protected void showGesturePoints(LockPointModel model) {
        hideProgress();
        if (model != null) {
            pointModel = model;

            gestureLockView.resetToPosition(pointModel.getPoint());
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
        return R.layout.activity_lock;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new LockPointPresenter(this);
    }

    @Override
    protected void initDataRx() {
        showProgress("");
        refreshData();


        settings = new PreferenceHelper(this);

        // Zero, the default, means the guide has not been dismissed; the OK button stores
        // View.GONE, which is 8, so later launches skip the guide.
        int guide = settings.getInt(guideKey, 0);

        if (guide != 0) {
            guideLayout.setVisibility(View.GONE);
            gestureLockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewRx() {

        gestureLockView = findViewById(R.id.gesture_lock);
        gestureLockView.setVisibility(View.INVISIBLE);
        guideLayout = findViewById(R.id.ll_guide);
        gestureLockView.setUnLockListener(this);

        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            guideLayout.setVisibility(View.GONE);
            gestureLockView.setVisibility(View.VISIBLE);
            settings.putValue(guideKey, View.GONE);
            // Data is requested again only if no point model has arrived yet.
            if (pointModel == null) {
                refreshData();
            }
        });

    }

    @Override
    protected void showError(Throwable error) {
        hideProgress();
        showToast(error.getMessage());
        // Closing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @Override
    protected void showInfo(Object info) {
        showGesturePoints((LockPointModel) info);
    }
}
