/*
 * Serves two screens, chosen by the goWalletManageType intent extra. Type 1 shows the wallet's
 * receive address with a QR code and a copy button; type 2 shows a shortened address and a menu of
 * wallet actions built by the presenter. initViewsAndListener reads the type and sets the title
 * and layout, and initData then fills in address data from WalletHelper. Export actions come back
 * from the presenter through showShareResult, which opens the matching export screen with the
 * mnemonic and pay password.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.presenter.assettrust.WalletManagePresenterImpl;
import com.talleza.tong.mvp.views.mine.ShareResultView;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.ExportManageActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

/**
 * wallet manage
 */
public class WalletManageActivity extends BaseAppActivity implements ShareResultView{

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.wallet_manage_addressCode)
    ImageView walletManageAddressCode;
    @BindView(R.id.wallet_manage_address)
    TextView walletManageAddress;
    @BindView(R.id.wallet_manage_addressGroup)
    LinearLayout walletManageAddressGroup;
    @BindView(R.id.wallet_manage_categoryGroup)
    LinearLayout walletManageCategoryGroup;
    @BindView(R.id.wallet_manage_mangeGroup)
    LinearLayout walletManageMangeGroup;
    @BindView(R.id.wallet_manage_addressShow)
    TextView walletManageAddressShow;

    /**
     * Not assigned in this class; it relies on the injection in initDagger before any use.
     */
    WalletManagePresenterImpl presenter;
    private AccountAssetBean assetBean;
    /**
     * Set only in initViewsAndListener; until then it is 0, which matches no case in initData or
     * the title switch.
     */
    private int manageType;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wallet_manage);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        AccountAssetBean accountAssetBean = WalletHelper.getInstance(this).getWalletAssetBean();
        //未创建钱包
        if (accountAssetBean == null || accountAssetBean.getAssets() == null) {
            return;
        }
        this.assetBean = accountAssetBean;
        switch (manageType) {
            case 1:
                walletManageAddressShow.setText(assetBean.getAddress());
                presenter.showReceiptQr(assetBean, walletManageAddressCode);
                break;
            case 2:
                // Type 2 shows a short form: FormatUtils.abbreviate cuts the address using 8, then
                // splitEvery breaks the result up using 4.
                walletManageAddress.setText(FormatUtils.splitEvery(FormatUtils.abbreviate(assetBean.getAddress(),8),4));
                break;
        }
    }

    @Override
    public void initPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void initViewsAndListener() {
        // A missing or unknown type leaves the default title and layout and builds no menu.
        manageType = getIntent().getIntExtra("goWalletManageType", 0);
        switch (manageType) {
            case 1:
                topNormalCenterName.setText(getResources().getString(R.string.wallet_manage_address_title));
                walletManageAddressGroup.setVisibility(View.VISIBLE);
                walletManageMangeGroup.setVisibility(View.GONE);
                break;
            case 2:
                topNormalCenterName.setText(getResources().getString(R.string.wallet_manage_title));
                // Three labels for the menu; the first is inline text and the other two come from
                // resources.
                presenter.showMenuItems(walletManageCategoryGroup,new String[]{"\u5bfc\u51fa\u52a9\u8bb0\u5361/\u8bcd",getResources().getString(R.string.wallet_manage_bnt3),getResources().getString(R.string.wallet_manage_bnt5)});
                break;
        }
    }

    @Override
    public void loadData(int id, Object result) {

    }

    @Override
    public void loadNoData(int id) {

    }

    @Override
    public void loadMoreData(int id, Object result) {

    }

    @Override
    public void showShareResult(int typeExport, String payPwd, String mnemonic) {
        // Nothing opens unless AccountUtils.isAssetsAble passes for this activity with its flag
        // set to true.
        if(!AccountUtils.isAssetsAble(this,true))
            return;
        Intent intent;
        String payPwdKey;
        // Each case picks the target screen and the extra key for the pay password, so one
        // putExtra below covers all three. For example, typeExport 2 opens ExportManageActivity
        // with goExportManageActivity set to 2 and the password under
        // goExportManageActivity_pay_pwd, with no mnemonic.
        switch (typeExport){
            case 0:
                intent = new Intent(this, CreateWallet.class);
                intent.putExtra("extra_view_output", true);
                intent.putExtra("extra_mnemonic", mnemonic);
                payPwdKey = "extra_pay_pwd";
                break;
            case 1://助记词
                intent = new Intent(this, ExportManageActivity.class);
                intent.putExtra("goExportManageActivity",1);
                intent.putExtra("goCreateWalletMnemonic", mnemonic);
                payPwdKey = "goExportManageActivity_pay_pwd";
                break;
            case 2:
                intent = new Intent(this, ExportManageActivity.class);
                intent.putExtra("goExportManageActivity",2);
                payPwdKey = "goExportManageActivity_pay_pwd";
                break;
            // Unknown export types start nothing.
            default:
                return;
        }
        intent.putExtra(payPwdKey,payPwd);
        startActivity(intent);

    }

    @OnClick({R.id.iv_top_back, R.id.wallet_manage_addressBnt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.wallet_manage_addressBnt:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text of walletManageAddressShow, which initData fills only for type
                // 1; otherwise it copies whatever that view already holds.
                ClipData mClipData = ClipData.newPlainText(null, walletManageAddressShow.getText().toString());
                cm.setPrimaryClip(mClipData);
                showToast(getString(R.string.news_copty_succ));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with bindView in initPresenter.
        presenter.detachView();
    }
}
