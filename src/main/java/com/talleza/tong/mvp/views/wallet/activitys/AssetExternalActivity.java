/*
 * The intent extra "trans_type" sets the mode: 0 shows the recharge section with a deposit address
 * and its QR code, and any other value shows the withdrawal form with address, amount, fee and
 * remaining balance. initData asks the presenter for assets and wallet configs. The view callbacks
 * showAssetItem, showWalletConfig and showRechargeAddress then fill the screen, and in recharge
 * mode the address is requested only once an asset item arrives. transType, assetItem,
 * walletConfig and qrBitmap are shared by the callbacks, the click handler and onActivityResult.
 * Address picking, scanning and history each return through onActivityResult under their own
 * request code.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet3.ExternalWithdrawPresenter;
import com.talleza.tong.mvp.views.wallet.ExternalWalletView;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.talleza.walletlib.mvp.model.ExternalRechargeAddress;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;

import java.math.BigDecimal;

/**
 * 外部链资产提现充值界面
 */

public class AssetExternalActivity extends BaseAppActivity implements ExternalWalletView {
    @BindView(R.id.top_normal_centerName) TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightBnt) ImageView topNormalRightBnt;
    @BindView(R.id.tv_asset_code_trans_title) TextView tvAssetCodeTransTitle;
    @BindView(R.id.img_asset_code_trans_qr) ImageView imgAssetCodeTransQr;
    @BindView(R.id.tv_save_qrcode) TextView tvSaveQrcode;
    @BindView(R.id.tv_recharge_address) TextView tvRechargeAddress;
    @BindView(R.id.tv_btn_asset_trans) TextView tvBtnAssetTrans;
    @BindView(R.id.ll_asset_recharge) LinearLayout llAssetRecharge;
    /**
     * Hidden together with tvBtnAssetTrans in recharge mode.
     */
    @BindView(R.id.layout_btn_asset_trans) View lyBtnAssetTrans;
    @BindView(R.id.tv_asset_code_type) TextView tvAssetCodeType;
    @BindView(R.id.img_map_address) ImageView imgMapAddress;
    @BindView(R.id.et_byte_address) EditText etByteAddress;
    @BindView(R.id.img_clear_address) ImageView imgClearAddress;
    @BindView(R.id.img_scan_address) ImageView imgScanAddress;
    @BindView(R.id.tv_error_hint) TextView tvErrorHint;
    @BindView(R.id.tv_trans_remark) TextView tvTransRemark;
    @BindView(R.id.tv_withdraw_count) EditText etWithdrawCount;
    @BindView(R.id.img_clear_number) ImageView imgClearNumber;
    @BindView(R.id.tv_with_draw_code) TextView tvWithDrawCode;
    @BindView(R.id.tv_btn_withdraw_all) TextView tvBtnWithdrawAll;
    @BindView(R.id.tv_rest_count) TextView tvRestCount;
    @BindView(R.id.ll_withdraw_result_count) LinearLayout llWithdrawResultCount;
    @BindView(R.id.tv_fee_code) TextView tvFeeCode;
    @BindView(R.id.tv_asset_code_fee) TextView tvAssetCodeFee;
    @BindView(R.id.tv_asset_link_type) TextView tvAssetLinkType;
    @BindView(R.id.ll_asset_withdraw) LinearLayout llAssetWithdraw;
    @BindView(R.id.tv_withdraw_result_count) TextView tvWithdrawResultCount;
    @Inject ExternalWithdrawPresenter presenter;
    /**
     * 0 means recharge and anything else means withdrawal. Set from the intent in
     * initViewsAndListener, it picks the branch in showAssetItem and showWalletConfig and is
     * passed to the history screen.
     */
    private int transType;
    /**
     * Stays null until showWalletConfig receives a non-null config. Until then the withdraw button
     * does nothing.
     */
    ExternalWalletConfig walletConfig;
    /**
     * Set only by showRechargeAddress. The save-QR button does nothing while it is null.
     */
    Bitmap qrBitmap;
    /**
     * Starts as the intent's "Bean" extra and is replaced by each non-null item passed to
     * showAssetItem.
     */
    AssetItemData assetItem;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_asset_external);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.loadAssets();
        presenter.loadWalletConfigs();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        transType = getIntent().getIntExtra("trans_type", 0);
        assetItem = getIntent().getParcelableExtra("Bean");
        topNormalRightBnt.setVisibility(View.VISIBLE);
        topNormalRightBnt.setImageResource(R.mipmap.ic_history_dark);
        tvAssetCodeTransTitle.setVisibility(View.GONE);
        // Recharge mode hides the withdrawal section, the result line and the action button. The
        // else branch shows the withdrawal parts.
        if (transType == 0) {
            topNormalCenterName.setText(getString(R.string.code_recharge));
            llAssetRecharge.setVisibility(View.VISIBLE);
            llAssetWithdraw.setVisibility(View.GONE);
            llWithdrawResultCount.setVisibility(View.GONE);
            tvBtnAssetTrans.setVisibility(View.GONE);
            lyBtnAssetTrans.setVisibility(View.GONE);
        } else {
            topNormalCenterName.setText(getString(R.string.code_withdraw));
            llAssetRecharge.setVisibility(View.GONE);
            llAssetWithdraw.setVisibility(View.VISIBLE);
            llWithdrawResultCount.setVisibility(View.VISIBLE);
            // The text watchers are added only in withdrawal mode, so in recharge mode edits to
            // these fields are not watched.
            etByteAddress.addTextChangedListener(new WithdrawAddressWatcher(this));
            etWithdrawCount.addTextChangedListener(new AssetExternalActivityTextWatcher(this));
        }
    }

    @Override
    public void loadData(int type, Object data) {
    }

    @Override
    public void loadMoreData(int type, Object data) {
    }

    @Override
    public void loadNoData(int type) {
    }

    @Override
    public void showRechargeAddress(ExternalRechargeAddress address) {
        tvRechargeAddress.setText(address.getAddress());
        // The QR encodes only the address string, at 600 by 600, and the same text is shown above
        // it for copying.
        qrBitmap = QrCodeUtil.createQrCode(address.getAddress(), 600, 600, null);
        ImageLoader.with(this).load(qrBitmap).into(imgAssetCodeTransQr);
    }

    @Override
    public void showAssetItem(AssetItemData assetItem) {
        // A null item is ignored and the previous assetItem is kept.
        if (assetItem == null) return;
        this.assetItem = assetItem;
        // The code is upper-cased only for this label. For example, "usdt" is shown as "USDT".
        tvAssetCodeType.setText(this.assetItem.getAsset_code().toUpperCase());
        if (transType == 0) {
            // In recharge mode the deposit address depends on the selected asset, so it is
            // requested here instead of in initData.
            presenter.loadRechargeAddress();
        } else {
            tvRestCount.setText(
                    String.format("%s %s", this.assetItem.getBalance(), this.assetItem.getAsset_code()));
        }
    }

    @Override
    public void showWalletConfig(ExternalWalletConfig config) {
        // A null config is ignored and walletConfig keeps its earlier value.
        if (config == null) {
            return;
        }
        walletConfig = config;
        tvAssetLinkType.setText(walletConfig.getBlock_chain_name());
        if (transType == 0) {
            tvTransRemark.setText(walletConfig.getRecharge_remark());
        } else {
            tvTransRemark.setText(walletConfig.getWithdrawal_remark());
            tvAssetCodeFee.setText(FormatUtils.formatNumber(walletConfig.getWithdrawal_fee(), 5));
            tvFeeCode.setText(walletConfig.getAsset_code());
            // The amount hint joins the withdrawal-count label and the formatted minimum
            // withdrawal.
            etWithdrawCount.setHint(String.format("%s%s", getString(R.string.mine_withdrawal_count),
                    FormatUtils.formatNumber(walletConfig.getWithdrawal_min(), 5)));
        }
    }

    @OnClick({
            R.id.iv_top_back, R.id.top_normal_rightBnt, R.id.tv_save_qrcode, R.id.tv_copy_address,
            R.id.tv_btn_asset_trans, R.id.ly_asset_code_type, R.id.img_map_address,
            R.id.img_clear_address, R.id.img_scan_address, R.id.img_clear_number,
            R.id.tv_btn_withdraw_all
    }) public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.top_normal_rightBnt://充提币记录
                intent = new Intent(this, ExternalHistoryActivity.class);
                intent.putExtra("trans_type", transType);
                intent.putExtra("asset_code", assetItem.getAsset_code());
                // Request code 21. The history screen gets the mode and the current asset code,
                // and may return an address.
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_save_qrcode:
                if (qrBitmap != null) {
                    // Saving needs both storage permissions. SaveBitmapCallback receives this
                    // activity once permission handling is done.
                    applyPermission(getString(R.string.kyc_cert_photo_hint_title),
                            getString(R.string.apply_permission_storage_save_qrcode), new SaveBitmapCallback(this),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.tv_copy_address:
                try {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies whatever address text is shown now. Any exception is caught and
                    // reported with a copy-failed toast.
                    ClipData mClipData = ClipData.newPlainText("text", tvRechargeAddress.getText().toString());
                    cmb.setPrimaryClip(mClipData);
                    showToast(getString(R.string.copy_success));
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.copy_failed));
                }

                break;
            case R.id.tv_btn_asset_trans:
                if (walletConfig != null) {
                    // The amount text is parsed by Double.valueOf, so the field must hold text
                    // that method accepts. The address text and the config are passed along, and
                    // the presenter shows the password dialog.
                    presenter.showPasswordDialog(Double.valueOf(etWithdrawCount.getText().toString()),
                            etByteAddress.getText().toString(), walletConfig);
                }
                break;
            case R.id.tv_btn_withdraw_all:
                if (assetItem != null) {
                    // The balance is parsed as a BigDecimal and passed through
                    // FormatUtils.roundDecimal. The result is cast to String.
                    String blance = (String) FormatUtils.roundDecimal(-1, 7, 2, new BigDecimal(assetItem.getBalance()));
                    // setText fires AssetExternalActivityTextWatcher just as typing would.
                    etWithdrawCount.setText(blance);
                }
                break;
            case R.id.ly_asset_code_type://切换资产列表
                // Asset choice is delegated to the presenter's dialog. AssetItemCallback receives
                // this activity to act on the selection.
                presenter.showAssetSelectDialog(new AssetItemCallback(this));
                break;
            case R.id.img_map_address:
                intent = new Intent(this, ExternalAddressListActivity.class);
                intent.putExtra("asset_code", assetItem.getAsset_code());
                // Request code 19 opens the saved-address list for the current asset.
                startActivityForResult(intent, 19);
                break;
            case R.id.img_scan_address:
                intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("feedback", true);
                startActivityForResult(intent, 20);
                break;
            case R.id.img_clear_address:
                etByteAddress.setText("");
                break;
            case R.id.img_clear_number:
                etWithdrawCount.setText("");
                // Clearing the amount also resets its text colour to black.
                etWithdrawCount.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the address list, only a non-empty address replaces the field.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                etByteAddress.setText(address);
            }
        }else if (requestCode == 21 && resultCode == RESULT_OK) {
            // From history, a non-empty address replaces the field and also clears the amount.
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                etByteAddress.setText(address);
                etWithdrawCount.setText("");
            }
        }else if (requestCode == 20 && resultCode == RESULT_OK) {
            // From the scanner the field is always replaced, even with empty text. The cursor
            // moves to the end only for non-empty text.
            String address = data.getStringExtra("scan_result");
            etByteAddress.setText(address);
            if (!TextUtils.isEmpty(address)) {
                etByteAddress.setSelection(address.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base destroy so the presenter drops this activity.
        presenter.detachView();
    }

    @Override
    public void reload() {
        View layout = getLayoutInflater().inflate(R.layout.dailog_withdrawal_success, null, false);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
