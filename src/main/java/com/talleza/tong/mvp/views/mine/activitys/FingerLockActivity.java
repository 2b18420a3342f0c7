/*
 * Locks the app behind a fingerprint check and offers a way out to password login. initDataRx
 * loads the stored user id and preferences, then picks a background by screen shape. It then
 * starts a FingerprintHelper whose results go to a callback built around this activity. Two
 * package-visible helpers show a blocking error dialog and wipe the login state. Tapping the
 * fingerprint icon or text restarts the scan, switching login opens LoginActivity, Back logs out
 * and exits the app, and onPause cancels the current scan.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.mylhyl.circledialog.CircleDialog;
import com.shanjing.fingerprint.FingerprintBuilder;
import com.shanjing.fingerprint.FingerprintCallback;
import com.shanjing.fingerprint.FingerprintHelper;

/**
 * 指纹页面
 */
public class FingerLockActivity extends CustomActivity implements View.OnClickListener {
    /**
     * Stored user id, read in initDataRx with "0" as the fallback; it keys per-user preferences
     * such as the error counter.
     */
    String userId;
    PreferenceHelper store;
    private int walletLoginType;
    private ImageView bgImage;
    private DialogFragment dialog;
    private final int  maxErrorTimes=5;

    @Override
    protected void initViewRx() {
        bgImage = findViewById(R.id.iv_bg);
    }

    /**
     * Both dimensions are ints, so the ratio is truncated. 1920x1080 gives 1 and picks the 16:9
     * image, while 2160x1080 gives 2 and picks the 2:1 image. Any screen less than twice as tall
     * as it is wide, landscape included, takes the first branch.
     */
    private void updateBackground() {
        if(getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().widthPixels <= 1) {
            bgImage.setBackgroundResource(R.drawable.ic_finger_bg_16_9);
        }else{
            bgImage.setBackgroundResource(R.drawable.ic_finger_bg_2_1);
        }
    }
    /**
     * Builds a fresh FingerprintHelper on each call and keeps only the latest in
     * fingerprintHelper, which onPause cancels; onClick calls this again to restart the scan.
     */
    private void  startFingerprint(){
        FingerprintBuilder builder=new FingerprintBuilder(this);
        fingerprintHelper=builder.setCallback(fingerprintCallback).build();
    }

    /**
     * Created during construction, before initDataRx runs, and given this activity.
     */
    private  FingerprintCallback fingerprintCallback=new FingerLockFingerprintListener(this);

    /**
     * Not cancellable and not closed by an outside touch, so the positive button, whose listener
     * also gets this activity, is the only way to leave it.
     */
    final void showErrorDialog(){
        dialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(getString(R.string.finger_check_err_title))
                .setText(getString(R.string.finger_check_many_error))
                .setPositive(getString(R.string.dialog_btn_sure), new FingerLockLoginClickListener(this))
                .show(getSupportFragmentManager());
    }

    /**
     * Resets this user's FINGER_CHECK_ERROR counter to 0 and blanks the token both in preferences
     * and in RetrofitManager. It then logs out of IM and clears wallet data. It needs store and
     * userId, which initDataRx sets.
     */
    final void clearLoginState() {
        store.putUserValue(userId,"FINGER_CHECK_ERROR",0);
        store.putValue("token","");
        RetrofitManager.getInstance(this).setToken("");
        IMHelper.getInstance(this).loginOut();
        WalletHelper.getInstance(this).clearData();
    }

    private FingerprintHelper fingerprintHelper;

    @Override
    protected void showInfo(Object someBean) {
    }

    @Override
    protected void showError(Throwable errorThr) {
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initDataRx() {
        // store and userId are set before startFingerprint, so both exist before any scan result
        // can come back.
        store=new PreferenceHelper(getApplicationContext());
        userId=store.getString("id","0");
        walletLoginType=store.getUserInt(userId,"WALLET_LOGIN_TYPE",0);
        updateBackground();
        startFingerprint();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_finger_lock;
    }

    // 重复点击由 ClickFilterHook 切面过滤
    @Override
    public void onClick(View v) {
        // The fingerprint icon and its text share one case. Switch-login logs out of IM and clears
        // wallet data without touching the saved token, then replaces this screen with
        // LoginActivity.
        switch (v.getId()) {
            case R.id.iv_finger_login:
            case R.id.tv_finger_login:
                startFingerprint();
                break;
            case R.id.tv_switch_login:
                IMHelper.getInstance(this).loginOut();
                WalletHelper.getInstance(this).clearData();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     *  拦截返回键：登出并退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the Back key-down; returning true consumes it so the default Back handling
        // does not also run. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            IMHelper.getInstance(this).loginOut();
            WalletHelper.getInstance(this).clearData();
            AppManager.getInstance().exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until startFingerprint has run; cancelling stops the pending scan while the screen
        // is not in front.
        if (fingerprintHelper!=null){
            fingerprintHelper.cancel();
        }
    }
}
