/*
 * Base activity for the app's screens. onCreate locks portrait, runs the subclass hooks in a fixed
 * order, sets a white status bar, and registers with AppManager, which onDestroy undoes;
 * attachBaseContext applies the saved language before that. applyPermission asks through
 * AndPermission; a denial shows a dialog whose confirm button opens the app settings page, and
 * onActivityResult rechecks the same permissions before calling the stored PermissionCallback. It
 * also tracks one loading dialog, shows toasts and runs a countdown.
 */
package com.talleza.utilslibrary.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talleza.utilslibrary.R;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.business.multilanguage.LanguageUtil;
import com.talleza.utilslibrary.rx.CountdownUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Created in onCreate and released in onDestroy; subclasses can restyle the status bar through
     * it.
     */
    public ImmersionBar mImmersionBar;
    /**
     * The loading dialog currently tracked; showProgress replaces it and onDestroy dismisses it.
     */
    private DialogFragment dialogFragment;
    // 请求码
    private final int REQUEST_CODE_WRITE_SETTINGS = 4132;

    /**
     * Set only by applyPermission with a non-null callback; requestWriteSettings and
     * onActivityResult call it, so one must be set before those paths run.
     */
    private PermissionCallback permissionCallback;
    /**
     * Permissions of the latest applyPermission call, rechecked after the settings screen returns;
     * empty by default, which hasPermissions treats as all granted.
     */
    private String[] requestedPermissions = {};

    /**
     * On M and later, opens this app's details page in system settings and awaits the result;
     * earlier versions have no runtime permissions, so success is reported at once.
     */
    final void requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
        } else {
            permissionCallback.onAnalyzeSuccess();
        }
    }

    /**
     * Confirm leads to requestWriteSettings through SettingsClickListener; cancel finishes this
     * activity through CloseClickListener.
     */
    final void showNoPermissionTip(String apply_permission_title, String message) {
        new CircleDialog.Builder()
                .setTitle(apply_permission_title)
                .setText(message)
                .setPositive(getString(R.string.dialog_btn_sure), new SettingsClickListener(this))
                .setNegative(getString(R.string.dialog_btn_cancel), new CloseClickListener(this))
                .show(getSupportFragmentManager());
    }

    /**
     * On grant, PermissionGrantedCallback calls the callback given here if it is non-null; on
     * denial, NoPermissionCallback shows the tip dialog with this title and message.
     */
    public void applyPermission(String apply_permission_title, String message
            , PermissionCallback callback, String... permissions) {
        if (callback != null) {
            permissionCallback = callback;
        }
        // Stored before the request so a return from settings rechecks exactly this set.
        requestedPermissions = permissions;

        AndPermission
                .with(BaseActivity.this)
                .permission(permissions)
                .onGranted(new PermissionGrantedCallback(this, callback))
                .onDenied(new NoPermissionCallback(this, apply_permission_title, message))
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_WRITE_SETTINGS:
                // If a requested permission is still denied on M and later, a toast is shown and
                // the screen closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions(requestedPermissions)) {
                    showToast(getString(R.string.apply_permission_toast1));
                    finish();
                } else {
                    // Reached below M, or once every requested permission is granted.
                    permissionCallback.onAnalyzeSuccess();
                }
                break;
        }
    }

    /**
     * Stops at the first permission not granted; an empty list yields true.
     */
    private boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 语言切换操作
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps newBase with Calligraphy, then the saved language (default "zh"), then Calligraphy
        // again, so the wrapped context is in place before onCreate.
        PreferenceHelper helper = new PreferenceHelper(newBase);
        String language = helper.getString("multi_language", "zh");
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LanguageUtil.applyLanguage(CalligraphyContextWrapper.wrap(newBase), language)));
    }

    protected abstract void initData();

    /**
     * 在initViewsAndListener之前调用的步骤
     */
    protected void onSubCreatePrepare() {
    }

    protected void onSubAfterInitContentView() {
    }

    protected abstract void initContentView();

    protected abstract void initViewsAndListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            Log.e("=========", "竖屏 适配8.0强制竖屏崩溃问题-->>" + e.getMessage());
        }
        // Subclass hooks run in this order, with the content view set before the status bar and
        // initData last.
        onSubCreatePrepare();
        initContentView();
        onSubAfterInitContentView();

        // 默认着色状态栏
        mImmersionBar = ImmersionBar.with(this);
        // Applied before initViewsAndListener so subclasses can change it there through
        // mImmersionBar.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();

        initViewsAndListener();
        initData();

        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss avoids the state-loss exception when this runs after the
        // instance state was saved.
        if (null != dialogFragment) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard through the decor view's window token on every pause.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void back(View v) {
        finish();
    }

    /**
     * Focusable in touch mode is set first so requestFocus can succeed.
     */
    public void openKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // showSoftInput runs 200 ms after focus is requested, on the main thread.
        editText.postDelayed(new OpenKeyboardTask(this, editText), 200);
    }

    public void showHideImm(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }


    /**
     * ColorId[0] is applied now and ColorId[1] after the countdown; -1 means no color. Example:
     * countTime(tv, 60, "Resend", gray, blue) turns tv gray and disables it, then shows "Resend"
     * in blue.
     */
    public void countTime(final TextView tvCountdown, int time, final String text, int... ColorId) {
        int textColor = -1;
        int textColor2 = -1;
        if (ColorId != null && ColorId.length > 0) textColor = ColorId[0];
        if (ColorId != null && ColorId.length > 1) textColor2 = ColorId[1];
        final int finalTextColor2 = textColor2;
        if (textColor != -1)
            tvCountdown.setTextColor(tvCountdown.getResources().getColor(textColor));
        // bindToLife stops updates to tvCountdown when the activity's lifecycle ends.
        CountdownUtil.countdown(time)
                .compose(bindToLife())
                .subscribe(new CountdownObserver(this, tvCountdown, text, finalTextColor2));
    }

    @Override
    public void showProgress(String msg) {
        // A tracked dialog is dismissed first, so only one loading dialog is tracked at a time.
        if (null != dialogFragment) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        dialogFragment = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_loading, null)
                .setProgressText(msg)
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .show(getSupportFragmentManager());

    }

    public void showProgress(String msg, int progress) {

    }

    @Override
    public void hideProgress() {
        if (null != dialogFragment && !isFinishing()) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // Ignored once finishing; otherwise a short toast is centered on screen.
        if (isFinishing()) return;
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }

    public void showNetError() {

    }

}
