/*
 * Imports a wallet from a picked image, the "mnemonic card". A gallery result with request code 10
 * stores the first selected path, resets the card images and plays the state-1 animation; the sure
 * button then sends that path and the typed pay password to MnemonicScanPresenter.scanQrCode.
 * Every click goes through onClick, which builds an AspectJ join point and calls onClickFiltered.
 * That method drops clicks arriving inside ClickFilterHook's window, except for views tagged -100,
 * and otherwise dispatches by view id in onClickBody. The animation listener, dialog listeners and
 * permission callbacks all receive this activity, and the package-visible final methods let them
 * drive the screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.ImportWalletPresenter;
import com.talleza.tong.mvp.presenter.MnemonicScanPresenter;
import com.talleza.tong.mvp.views.wallet.TransferView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.RegisterInputViewUtil;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;

public class MnemonicCardActivity extends BaseAppActivity implements TransferView, View.OnClickListener {
    /**
     * Set in initPresenter; importWallet and showTransferInfo depend on this presenter having
     * attached this view.
     */
    private ImportWalletPresenter presenter;
    TextView sureButton;
    private View animationsView;
    private View importResultView;
    private ImageView myCardImage;
    private View payPwdLayout;

    /**
     * Receives the card path and pay password when the sure button is tapped.
     */
    private MnemonicScanPresenter importPresenter;
    EditText payPwdEdit;

    private ImageView state01Iv;

    private ImageView state02Iv;
    private ImageView state03Iv;
    private ImageView state04Iv;

    /**
     * Remains null until a gallery result arrives; the find-card click checks it is non-empty and
     * exists as a file before animating.
     */
    String cardImagePath;

    @Override
    public void initDagger() {

    }

    @Override
    public void setDirection(int status) {

    }

    /**
     * Delegates to ImportWalletPresenter, so initPresenter must have run first.
     */
    public void importWallet(String mnemonic, String walletName) {
        presenter.importWallet(mnemonic, walletName);
    }

    @Override
    public void showTransferInfo(String title, String info) {
        // On success, shows a toast and closes the screen; the title and info arguments are
        // ignored.
        showToast("导入钱包成功");
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mnemonic_card);
    }

    @Override
    protected void initViewsAndListener() {
        // Makes the status bar transparent and lets the layout draw beneath it, so the title
        // layout receives padding on the next line instead.
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.ly_title));
        // Pan mode shifts the window so the focused password field stays visible without the
        // layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ((ImageView)findViewById(R.id.iv_top_back)).setImageResource(R.drawable.ic_arrow_left_back_white);

        animationsView = findViewById(R.id.ly_animations);
        importResultView = findViewById(R.id.ly_import_result);
        myCardImage = findViewById(R.id.img_my_card);

        sureButton = findViewById(R.id.tv_btn_sure);
        payPwdLayout = findViewById(R.id.ly_pay_pwd);
        payPwdEdit = this.findViewById(R.id.et_pay_pwd);

        state01Iv = findViewById(R.id.img_state_01);
        state02Iv = findViewById(R.id.img_state_02);
        state03Iv = findViewById(R.id.img_state_03);
        state04Iv = findViewById(R.id.img_state_04);

        // Loads the four card images before any state change or animation can make them visible.
        initCardImages();

        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.btn_find_card).setOnClickListener(this);
        findViewById(R.id.tv_lost_card).setOnClickListener(this);
        findViewById(R.id.tv_btn_sure).setOnClickListener(this);

        // RegisterInputViewUtil ties the pay-password field and its layout to this watcher; the
        // watcher receives the activity.
        MnemonicCardInputWatcher listener = new MnemonicCardInputWatcher(this);

        RegisterInputViewUtil util = new RegisterInputViewUtil();
        util.setInputViewListener(listener, payPwdEdit, payPwdLayout, null, -1);

        // Asks for both storage permissions as soon as the screen is set up, because the card
        // image is read from a file path. The granted and denied callbacks get this activity.
        com.yanzhenjie.permission.AndPermission
                .with(this)
                .onGranted(new MnemonicCardPermissionGranted(this))
                .onDenied(new MnemonicCardPermissionIgnored(this))
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").start();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new ImportWalletPresenter(this, new PreferenceHelper(this));
        importPresenter = new MnemonicScanPresenter(this);
        // Both presenters attach this same activity as their view.
        presenter.attachView(this);
        importPresenter.attachView(this);
    }

    @Override
    public void loadData(int flag, Object data) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    @Override
    public void loadMoreData(int flag, Object data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10 is handled. The extra must hold at least one
        // path, and only the first one is used.
        if(requestCode == 10 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            cardImagePath = images.get(0);
            updateState(1);
            // Shows the first card image, then animates state02Iv, passing state04Iv on as the
            // next view for the listener.
            playAnimation(1, state02Iv, state04Iv);
        }
    }
    void playAnimation(int state, View targetView, View nextView) {
        // The set's animations share one interpolator and are combined by state. State 1 has no
        // fade-in, moves down 150 px over 1000 ms, then fades 1→0 from 1000 to 1500 ms. State 3
        // only fades in 0.3→1 over 500 ms. Any other state fades in over 500 ms, then fades out
        // from 1000 to 1500 ms.
        AnimationSet animSet = new AnimationSet(true);
        animSet.setRepeatCount(1);
        if(state != 1){
            Animation alphaGrow = new AlphaAnimation(0.3f,1.0f);
            alphaGrow.setDuration(500);
            animSet.addAnimation(alphaGrow);
        }
        if(state == 1) {
            // State 1 first forces only state02Iv visible, so the animation always starts from the
            // same image.
            state01Iv.setVisibility(View.GONE);
            state02Iv.setVisibility(View.VISIBLE);
            state03Iv.setVisibility(View.GONE);
            state04Iv.setVisibility(View.GONE);
            Animation alphaMoveMin = new TranslateAnimation(0, 0, 0 , 150);
            alphaMoveMin.setDuration(1000);
            animSet.addAnimation(alphaMoveMin);

        }
        if(state != 3) {
            Animation alphaShrink = new AlphaAnimation(1.0f, 0.0f);
            alphaShrink.setStartOffset(1000);
            alphaShrink.setDuration(500);
            animSet.addAnimation(alphaShrink);
        }

        // The listener gets the state and both views, so the step that follows the animation is
        // chosen there.
        animSet.setAnimationListener(new MnemonicCardAnimationListener(this, state, targetView, nextView));
        // targetView is made visible before the animation starts; otherwise a view that was GONE
        // would animate without being shown.
        targetView.setVisibility(View.VISIBLE);
        targetView.startAnimation(animSet);
    }

    private void initCardImages() {
        ImageLoader.with(state01Iv).load(R.drawable.bg_mn_card_01).into(state01Iv);

        ImageLoader.with(state02Iv).load(R.drawable.bg_mn_card_02).into(state02Iv);

        ImageLoader.with(state03Iv).load(R.drawable.bg_mn_card_03).into(state03Iv);

        ImageLoader.with(state04Iv).load(R.drawable.bg_mn_card_04).into(state04Iv);
    }

    // AspectJ join point of onClick, used by ClickFilterHook
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        // Fills onClickStaticPart when the class loads, before any onClick can need it.
        initStaticParts();
    }

    private static void initStaticParts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MnemonicCardActivity.java", MnemonicCardActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.MnemonicCardActivity", "android.view.View", "v", "", "void"), 229);
    }

    private static final void onClickBody(MnemonicCardActivity mnemonicCardActivity, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // cardImagePath may still be null when the sure button is tapped, and it is passed on as
        // is. The lost-card action opens ImportWalletActivity and finishes this screen, so going
        // back does not return here.
        switch (view.getId()) {
            case R.id.btn_find_card:
                // Repeats the animation only when a stored path points to an existing file; an
                // empty path or a missing file opens the not-found dialog.
                if(TextUtils.isEmpty(mnemonicCardActivity.cardImagePath) || !new File(mnemonicCardActivity.cardImagePath).exists()) {
                    mnemonicCardActivity.showNotFoundDialog();
                }
                else {
                    mnemonicCardActivity.playAnimation(1, mnemonicCardActivity.state02Iv, mnemonicCardActivity.state04Iv);
                }
                return;
            case R.id.iv_top_back:
                mnemonicCardActivity.finish();
                return;
            case R.id.tv_btn_sure:
                mnemonicCardActivity.importPresenter.scanQrCode(mnemonicCardActivity.cardImagePath, mnemonicCardActivity.payPwdEdit.getText().toString());
                return;
            case R.id.tv_lost_card:
                mnemonicCardActivity.startActivity(new Intent(mnemonicCardActivity, ImportWalletActivity.class));
                mnemonicCardActivity.finish();
                return;
            default:
                return;
        }
    }

    private static final void onClickFiltered(MnemonicCardActivity mnemonicCardActivity, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        // The tag is read from the join point's first argument; a missing view or a non-Integer
        // tag counts as 0.
        View clickedView = args.length == 0 ? null : (View) args[0];
        int i = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && (tag instanceof Integer)) {
                i = ((Integer) tag).intValue();
            }
        }
        // views tagged -100 bypass the repeated-click filter
        if (-100 == i) {
            try {
                onClickBody(mnemonicCardActivity, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Drops the click when less than FILTER_TIME has passed since the last accepted click;
        // e.g. with a window of W ms, a click at last+W-1 is dropped and one at last+W runs. The
        // timestamp lives on ClickFilterHook, so the window spans every screen that uses the hook.
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The time is recorded before the body runs, so even a click whose body throws still
        // starts a new window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            // Exceptions from the click body are printed and swallowed, so a failing action never
            // reaches the framework.
            onClickBody(mnemonicCardActivity, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This object serves as both the this and the target of the join point, with the clicked
        // view as its only argument, which onClickFiltered reads back.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    final void showNotFoundDialog() {
        // The confirm and cancel listeners both receive this activity and decide the next step.
        AlertDialog dlg = new AlertDialog.Builder(this).setTitle("温馨提醒").setMessage("未找到你的助记卡，是否立即去查找助记卡？")
        .setPositiveButton("去查找", new MnemonicCardDialogConfirmListener(this))
        .setNegativeButton("再等等", new MnemonicCardDialogCancelListener(this))
        .create();
        dlg.show();

    }

    final void updateState(int state) {
        // Every state shows the animation area and hides the result area. State 3 swaps state02Iv
        // for state03Iv, state 1 leaves only state01Iv visible, and any other state just shows
        // state02Iv.
        animationsView.setVisibility(View.VISIBLE);
        importResultView.setVisibility(View.GONE);
        state02Iv.setVisibility(View.VISIBLE);

        if(state == 3) {
            state02Iv.setVisibility(View.GONE);
            state03Iv.setVisibility(View.VISIBLE);
        }
        else if(state == 1) {
            state01Iv.setVisibility(View.VISIBLE);
            state02Iv.setVisibility(View.GONE);
            state03Iv.setVisibility(View.GONE);
            state04Iv.setVisibility(View.GONE);
        }
    }

    /**
     * Switches from the animation area to the result area and shows the stored card image. This
     * requires cardImagePath to be set, because new File rejects null.
     */
    final void showImportedCard() {
        animationsView.setVisibility(View.GONE);
        importResultView.setVisibility(View.VISIBLE);
        myCardImage.setImageURI(Uri.fromFile(new File(cardImagePath)));
    }

    final void requestStoragePermission() {
        // Asks for both storage permissions with a title and a message; the result goes to a
        // callback that holds this activity.
        applyPermission(getString(R.string.kyc_cert_photo_hint_title),"查找助记卡需要读取相册权限", new MnemonicCardAnalyzeCallback(this),
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }
}
