/*
 * Shows a receipt QR code whose content is the JSON of a ScanBaseBean wrapping a ReceiptCodeBean,
 * which carries the selected asset, an optional amount and a remark, with the user's avatar or the
 * app icon drawn in its centre. A second tab shows a payment bar code and QR code built from the
 * auth code that the presenter hands to showFKQr. initData must run before any QR generation,
 * because it creates the beans and the Gson instance that generateQrCode serializes. A Timer,
 * started on the first resume once a pay password exists and restarted on OperaController code
 * 20012, runs ActivityTimerTask every minute. onDestroy cancels that timer and undoes the
 * registrations made in initViewsAndListener.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.model.home.FKQrBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.SetReceiptPresenter;
import com.talleza.tong.mvp.views.home.FKQrView;
import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.tong.util.helpers.KeyboardStateHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.talleza.walletlib.mvp.model.CurrentAssetData;
import com.talleza.walletlib.mvp.model.ReceiptCodeBean;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

public class SetReceiptActivity extends BaseAppActivity implements FKQrView, OperaController.OperaListener {

    /**
     * These views are assigned by SetReceiptActivity_ViewBinding, which throws if any required id
     * is absent from the layout.
     */
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.set_receipt_codeImg)
    ImageView setReceiptCodeImg;
    @BindView(R.id.ly_receipt_amount)
    View lyAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_sk)
    TextView tv_sk;
    @BindView(R.id.sk_line)
    View sk_line;
    @BindView(R.id.cl_fk)
    View cl_fk;
    @BindView(R.id.ly_sk)
    View ly_sk;
    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.fk_line)
    View fk_line;
    @BindView(R.id.view_lock)
    View view_lock;
    @BindView(R.id.tv_receipt_code)
    TextView tvSelectCode;
    @BindView(R.id.tv_set_amount)
    TextView tvSetAmount;
    @BindView(R.id.iv_bar_code)
    ImageView iv_bar_code;//条形码
    @BindView(R.id.iv_sk_qr_code)
    ImageView iv_sk_qr_code;//扫码收款二维码

    /**
     * Each show method replaces its reference with the dialog it has just shown.
     */
    DialogFragment receiptDialog;
    DialogFragment skSettingDialog;
    @Inject
    SetReceiptPresenter receiptPresenter;

    PreferenceHelper prefs;
    String userId;
    private AccountAssetBean accountAsset;
    List<AssetItemData> assetItems;
    ActivityMessageHandler codeRefresher;

    /**
     * While true, the first resume that finds a pay password starts the refresh timer; it is then
     * cleared, so later resumes leave the timer as it is.
     */
    boolean firstResume = true;
    /**
     * Set true by onPause and onDestroy and false by onResume.
     */
    boolean paused;
    /**
     * Its JSON is the QR content, so changes to receiptCode or to the message only appear after
     * the next generateQrCode.
     */
    private ScanBaseBean scanBean;
    /**
     * JSON of scanBean taken at the last generateQrCode; renderQrCode encodes this string.
     */
    private String signature;
    private Gson gson;
    Bitmap qrBitmap;
    /**
     * Centre logo for the QR code. It stays null until applyCenterLogo first runs; after that,
     * generateQrCode renders at once instead of loading the avatar again.
     */
    private Bitmap headBitmap = null;
    private SystemDialogReceiver dialogReceiver;
    private String remark;
    /**
     * Both auth code fields get the same value in showFKQr and stay null until it runs; they are
     * passed to BarCodeActivity and QrCodeActivity.
     */
    private String authCode;
    private String qrAuthCode;
    ReceiptCodeBean receiptCode;
    DialogFragment useTipDialog;

    /**
     * Delegates to showHideImm from the base activity.
     */
    public void closeInputImm(View view) {
        showHideImm(view);
    }

    /**
     * Creates a CurrentAssetData when none exists, for example when initData found no WEC asset.
     * Any exception while setting the amount is ignored, and the QR code is regenerated either
     * way, so the code shows the new amount (0.0 when clearing).
     */
    public void setReceiptAmount(double amount) {
        try {
            if (receiptCode.getCurrent_asset() == null) {
                receiptCode.setCurrent_asset(new CurrentAssetData());
            }
            receiptCode.getCurrent_asset().setAmount(amount);
        } catch (Exception e) {
        }
        generateQrCode();
    }

    /**
     * The bar code is x268 by x80 and the QR code is a square of x141, both in dimension
     * resources. The auth code is also posted to OperaController listeners under code 20011.
     */
    @Override
    public void showFKQr(FKQrBean fkQrBean) {//付款二维码和条形码
        authCode = fkQrBean.getAuth_code();
        qrAuthCode = fkQrBean.getAuth_code();
        //生成条形码
        Bitmap myBitmap = com.xuexiang.xqrcode.XQRCode.createBarCode(fkQrBean.getAuth_code(), (int) getResources().getDimension(R.dimen.x268), (int) getResources().getDimension(R.dimen.x80));
        //生成二维码
        Bitmap skQrBitmap = QrCodeUtil.createQrCode(fkQrBean.getAuth_code(), (int) getResources().getDimension(R.dimen.x141), (int) getResources().getDimension(R.dimen.x141), null);
        iv_bar_code.setImageBitmap(myBitmap);
        iv_sk_qr_code.setImageBitmap(skQrBitmap);
        OperaController.getInstance().doPost(20011, fkQrBean.getAuth_code());
    }

    @Override
    public void showError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_set_receipt);
    }


    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // This runs before generateQrCode and needs receiptPresenter to be injected already, since
        // a matching asset is stored on it.
        accountAsset = WalletHelper.getInstance(this).getWalletAssetBean();
        // Created before the null checks so the QR code always has a bean to serialize, even when
        // there is no wallet data.
        receiptCode = new ReceiptCodeBean();
        scanBean = new ScanBaseBean(1, receiptCode);
        gson = new Gson();
        if (accountAsset != null) {
            assetItems = accountAsset.getAssets();
            if (assetItems != null) {
                AssetItemData selected = null;
                // Takes the first asset whose code equals "WEC"; if none matches, the receipt
                // keeps no current asset.
                for (AssetItemData item : assetItems) {
                    if (item.getAsset_code().equals("WEC")) {
                        selected = item;
                        break;
                    }
                }
                if (selected != null) {
                    receiptPresenter.selectedAsset = selected;
                    tvCode.setText(selected.getAsset_code());
                    CurrentAssetData currentAssetData = new CurrentAssetData();
                    currentAssetData.setAsset(selected.getAsset_code());
                    currentAssetData.setIssuer(selected.getAsset_issuer());
                    currentAssetData.setAmount(0.0);
                    receiptCode.setCurrent_asset(currentAssetData);
                    // The numeric user id comes from the "walletSetting" preferences, default "0".
                    // This is separate from userId, which initViewsAndListener reads through
                    // PreferenceHelper with default "-1".
                    SharedPreferences sp = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
                    int id = Integer.valueOf(sp.getString("id", "0"));
                    receiptCode.setUser_id(id);
                }
            }
        }
        // Called even when no asset was selected, so the screen always shows some code.
        generateQrCode();
    }

    @Override
    public void initPresenter() {
        receiptPresenter.setView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.ly_title));
        ((ImageView) findViewById(R.id.iv_top_back)).setImageResource(R.drawable.ic_arrow_left_back_white);
        topNormalCenterName.setText(R.string.receipt_cash);
        topNormalCenterName.setTextColor(getResources().getColor(R.color.white));
        // prefs and userId must be set here before onResume, which reads the pay password through
        // them.
        prefs = new PreferenceHelper(getApplicationContext());
        userId = prefs.getString("id", "-1");
        // The receiver for ACTION_CLOSE_SYSTEM_DIALOGS and the Opera listener are both released in
        // onDestroy.
        dialogReceiver = new SystemDialogReceiver(this);
        IntentFilter closeSystemDialog = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(dialogReceiver, closeSystemDialog);
        OperaController.getInstance().registerOperaListener(SetReceiptActivity.this);

    }

    @Override
    public void loadData(int load, Object data) {

    }

    @Override
    public void loadMoreData(int load, Object model) {

    }

    @Override
    public void onReceiveData(int receiveCode, Object data) {
        // Code 20012 restarts the refresh timer from zero delay; other codes are ignored.
        switch (receiveCode) {
            case 20012:
                cancelRefreshTimer();
                startRefresh();
                break;
        }
    }


    @Override
    public void loadNoData(int load) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18 matches the request code used in the tv_set_amount branch of onViewClicked.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            lyAmount.setVisibility(View.VISIBLE);
            double amount = data.getDoubleExtra("amount", 0.0);
            remark = data.getStringExtra("remark");
            tvRemark.setText(remark);
            tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            // The remark is stored on scanBean before setReceiptAmount regenerates the QR, so the
            // new code contains both the remark and the amount.
            scanBean.setMsg(remark);
            // Example: an amount of 12.5 gives sAmount "12.5", and its length 4 is passed to
            // formatBalance.
            String sAmount = String.valueOf(amount);
            tvAmount.setText(FormatUtils.formatBalance(sAmount, sAmount.length(), true));
            setReceiptAmount(amount);
            tvSetAmount.setText(getString(R.string.clean_amount));
            // With the flag set, the next tap on tv_set_amount clears the amount instead of
            // opening SetAmountActivity.
            amountSet = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here so ActivityTimerTask stops firing once the activity is gone.
        paused = true;
        cancelRefreshTimer();
        receiptPresenter.detachView();
        unregisterReceiver(dialogReceiver);
        KeyboardStateHelper.releaseKeyboardStateHelper();
        OperaController.getInstance().unRegisterOperaListener(SetReceiptActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // With no pay password stored for this user, the lock overlay covers the codes. Otherwise
        // the overlay is hidden and refreshing starts, but only on the first such resume.
        String payPassword = prefs.getUserString(userId, AppConstants.PAY_PASSWORD_KEY, "");
        if (TextUtils.isEmpty(payPassword)) {
            view_lock.setVisibility(View.VISIBLE);
        } else {
            if (firstResume) {
                cancelRefreshTimer();
                view_lock.setVisibility(View.GONE);
                startRefresh();
                firstResume = false;
            }
        }
    }


    @OnClick({R.id.iv_top_back, R.id.iv_sk_more, R.id.tv_set_amount, R.id.tv_mine_asset
            , R.id.tv_save_qrcode, R.id.tv_open, R.id.iv_bar_code
            , R.id.tv_fk, R.id.tv_sk, R.id.iv_sk_qr_code, R.id.tv_receipt_code, R.id.tv_use_tip})
    public void onViewClicked(View view) {
        // One Intent is shared by all branches; only the ones that launch an activity fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_receipt_code:
                receiptPresenter.showAssetTypeDialog(assetItems, new ReceiptAssetSelectListener(SetReceiptActivity.this));
                break;
            case R.id.iv_sk_qr_code:
                intent.setClass(this, QrCodeActivity.class);
                intent.putExtra("qrCode", qrAuthCode);
                startActivity(intent);
                break;
            case R.id.iv_bar_code://条形码
                intent.setClass(this, BarCodeActivity.class);
                intent.putExtra("barCode", authCode);
                startActivity(intent);
                break;
            case R.id.tv_sk:
                switchTab(true);
                break;
            case R.id.tv_fk:
                switchTab(false);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_set_amount:
                // Toggles between two states: clearing resets the amount to 0.0 and hides the
                // amount row; setting opens SetAmountActivity, and onActivityResult handles its
                // reply.
                if (amountSet) {
                    amountSet = false;
                    setReceiptAmount(0.0);
                    lyAmount.setVisibility(View.GONE);
                    tvSetAmount.setText(R.string.set_amount);
                } else {
                    intent.setClass(SetReceiptActivity.this, SetAmountActivity.class);
                    startActivityForResult(intent, 18);
                }
                break;
            case R.id.tv_save_qrcode:
                // Saving is offered only after renderQrCode has produced a bitmap;
                // ReceiptSaveListener receives the storage permission result.
                if (qrBitmap != null) {
                    applyPermission(getString(R.string.kyc_cert_photo_hint_title),
                            getString(R.string.apply_permission_storage_save_qrcode),
                            new ReceiptSaveListener(SetReceiptActivity.this),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.tv_open:
                showPayPasswordDialog();
                break;
            case R.id.tv_use_tip:
                showUseTipDialog();
                break;
            case R.id.tv_mine_asset:
                showAssetDialog();
                break;
            case R.id.iv_sk_more:
                showSkSettingDialog();
                break;
        }
    }

    /**
     * true shows the collect panel (ly_sk) with its underline and hides the pay panel (cl_fk);
     * false does the reverse, and the two tab colours swap.
     */
    private void switchTab(boolean isSk) {
        if (isSk) {
            tv_fk.setTextColor(getResources().getColor(R.color.color_B8C1D1));
            tv_sk.setTextColor(getResources().getColor(R.color.color_384454));
            sk_line.setVisibility(View.VISIBLE);
            fk_line.setVisibility(View.GONE);
            ly_sk.setVisibility(View.VISIBLE);
            cl_fk.setVisibility(View.GONE);
        } else {
            tv_fk.setTextColor(getResources().getColor(R.color.color_384454));
            tv_sk.setTextColor(getResources().getColor(R.color.color_B8C1D1));
            sk_line.setVisibility(View.GONE);
            fk_line.setVisibility(View.VISIBLE);
            ly_sk.setVisibility(View.GONE);
            cl_fk.setVisibility(View.VISIBLE);
        }
    }

    final void generateQrCode() {
        // Serializing first means signature is current for whichever branch ends up rendering.
        signature = gson.toJson(scanBean);
        if (headBitmap == null) {
            String url = UserInfoHelper.getCurrentUser().getHead_img();
            if (TextUtils.isEmpty(url)) {
                // With no avatar URL, the launcher icon becomes the logo and the QR code is
                // rendered synchronously.
                applyCenterLogo(null);
            } else {
                // The avatar loads asynchronously through ReceiptBitmapTarget, so this branch
                // renders nothing during the call.
                Glide.with(this).asBitmap().load(url).into(new ReceiptBitmapTarget(this));
            }
        } else {
            renderQrCode();
        }
    }

    /**
     * A null bitmap falls back to the launcher icon, which must be a BitmapDrawable. The framed
     * result is cached in headBitmap before rendering.
     */
    void applyCenterLogo(Bitmap bm) {
        if (bm == null) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
            bm = ((BitmapDrawable) drawable).getBitmap();
        }
        headBitmap = BitmapFromViewUtils.drawQrCodeCenter(bm);
        renderQrCode();
    }


    private void renderQrCode() {
        // The QR code is a fixed 600 by 600 pixels, with headBitmap in the centre.
        qrBitmap = QrCodeUtil.createQrCode(signature, 600, 600, headBitmap);
        ImageLoader.with(this).load(qrBitmap).into(setReceiptCodeImg);
    }


    private void showAssetDialog() {
        // Bottom sheet at full width and at most 70% of the height; it closes on an outside touch
        // or on back.
        receiptDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_body_myreceipt, new AssetListDialogListener(this))
                .configDialog(new ReceiptDialogConfigurator(this))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setInputManualClose(true)
                .setGravity(Gravity.BOTTOM)
                .setMaxHeight(0.7f)
                .setWidth(1f).show(getSupportFragmentManager());
    }

    private void showSkSettingDialog() {
        // Bottom sheet at full width with the animation set by DialogAnimConfig.
        skSettingDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_sk_setting, new ReceiptOptionsBodyListener(this))
                .configDialog(new DialogAnimConfig(this))
                .setInputManualClose(true)
                .setGravity(Gravity.BOTTOM)
                .setWidth(1f).show(getSupportFragmentManager());
    }

    final void startRefresh() {
        // A new handler is made on each start; the existing timer is cancelled first, so at most
        // one timer runs.
        codeRefresher = new ActivityMessageHandler(this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        // First run at delay 0, then every 60000 ms.
        refreshTimer.schedule(new ActivityTimerTask(this), 0, 1000 * 60);
    }

    /**
     * Null whenever no refresh is scheduled.
     */
    private Timer refreshTimer;


    /**
     * Does nothing unless both a stored encrypted password and a key pair exist for userId.
     * Otherwise the password is decrypted with AESCoder and sent to the presenter together with
     * the wallet address.
     */
    final void unlockWallet() {
        String encrypted = prefs.getUserString(userId, AppConstants.PASSWORD_KEY, "");
        if (!TextUtils.isEmpty(encrypted)) {
            String password = AESCoder.decrypt(encrypted, AppConstants.PASSWORD_KEY);
            UserKeypairInfo keyPair = UserKeypairDao.getByUserId(userId);
            if (keyPair != null) {
                String walletAddress = keyPair.getWalletAddress();
                receiptPresenter.submitEncryptedRequest(walletAddress, password);
            }
        }
    }

    /**
     * Makes the private cancelRefreshTimer callable from outside the class.
     */
    final void stopRefreshing() {
        cancelRefreshTimer();
    }

    /**
     * Can be called repeatedly; clearing the field lets startRefresh and later cancels skip the
     * cancel.
     */
    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void showPayPasswordDialog() {
        // Passes mode 1, a PayPwdCheckCallback and the current userId to the presenter's dialog.
        receiptPresenter.showPayPwdInputDialog(SetReceiptActivity.this, 1, new PayPwdCheckCallback(this), userId);
    }

    /**
     * A centred, full-width dialog with CloseDialogBodyListener attached to its body.
     */
    final void showUseTipDialog() {
        useTipDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_use_tip, new CloseDialogBodyListener(this))
                .setInputManualClose(true)
                .setGravity(Gravity.CENTER)
                .setWidth(1f).show(getSupportFragmentManager());

    }

    /**
     * True while a receipt amount is applied; it selects what tv_set_amount does and says.
     */
    private boolean amountSet = false;
}
