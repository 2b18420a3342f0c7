/*
 * Builds the transfer form. It loads the user's own wallet assets and fills in the receiver and
 * the preselected assets from a receipt code or merchant code passed in the intent. It also lets
 * the user pick a friend as receiver or add assets, then checks the form before opening
 * TransferConfirmActivity. Presenter results arrive in showAccountAsset (own wallet) and in
 * loadData with requestCode 0 (a UserQueryData for the receiver). Both work on the shared
 * assetItems and selectedAssets lists. After a successful transfer the confirm screen posts 20010
 * through OperaController, which sets needReset so that onResume clears the form and queries the
 * assets again.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.TransferAssetAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.mvp.presenter.SetReceiptPresenter;
import com.talleza.tong.mvp.presenter.ExternalPaymentPresenter;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.home.AccountAssetView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.CommercCodeBean;
import com.talleza.walletlib.mvp.model.CurrentAssetData;
import com.talleza.walletlib.mvp.model.ReceiptCodeBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 转账界面
 */
public class TransferAccountActivity extends BaseAppActivity implements AccountAssetView, OperaController.OperaListener {
    /**
     * The assets chosen for sending. This is the list transferAdapter is built on, and the whole
     * list is sent as the "data" extra to the confirm screen. It is filled by updateSelectedAssets
     * and cleared on reset.
     */
    ArrayList<AssetItemData> selectedAssets;
    @Inject
    ExternalPaymentPresenter transferPresenter;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.transfer_account_remarkEt)
    EditText transferAccountRemarkEt;
    @BindView(R.id.transfer_account_acceptAddress)
    EditText transferAccountAcceptAddress;
    @BindView(R.id.transfer_account_payAddress)
    TextView transferAccountPayAddress;
    @BindView(R.id.transfer_account_nextBnt)
    TextView transferAccountNextBnt;
    @BindView(R.id.top_normal_rightBnt)
    ImageView topNormalRightBnt;
    @BindView(R.id.transfer_list)
    RecyclerView transferListView;
    @BindView(R.id.iv_clear)
    View iv_clear;
    TransferAssetAdapter transferAdapter;
    @Inject
    SetReceiptPresenter assetSelectPresenter;
    private String nickName;
    /**
     * The user's own wallet from showAccountAsset, null until the query returns. The next button
     * needs it for the pay address and to block sending to that same address.
     */
    private AccountAssetBean accountAsset;
    private View emptyView;
    /**
     * The user's own wallet assets. They feed the asset pick dialog and matchAssetsWithWallet, and
     * their contents are replaced on every showAccountAsset.
     */
    private List<AssetItemData> assetItems;
    /**
     * Taken from the "receiptCodeBean" extra and set back to null on reset. While it is set,
     * updateSelectedAssets selects the asset the code asks for.
     */
    private ReceiptCodeBean receiptCode;
    private CommercCodeBean commercCode;
    /**
     * Set by onReceiveData and consumed once in onResume.
     */
    private boolean needReset;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_transfer_account);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy, or the controller keeps this activity
        // after it is closed.
        OperaController.getInstance().registerOperaListener(this);
        assetItems = new ArrayList<>();
        selectedAssets = new ArrayList<>();
        transferAdapter = new TransferAssetAdapter(selectedAssets);
        // Shown by the adapter while selectedAssets is empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_transfer_empty, null);
        transferAdapter.setEmptyView(emptyView);
        transferAdapter.setHasStableIds(true);
        transferListView.setLayoutManager(new LinearLayoutManager(this));
        transferListView.setAdapter(transferAdapter);
        transferAdapter.setOnItemChildClickListener(new TransferAccountDeleteItemListener(this));
        // Starts loading the user's own assets. The result comes back through showAccountAsset,
        // which then builds the selection.
        transferPresenter.queryAccountAsset(true);
        Intent intent = getIntent();
        final ReceiptCodeBean receiptCodeBean = intent.getParcelableExtra("receiptCodeBean");
        String msg = intent.getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            transferAccountRemarkEt.setText(msg);
        }
        final CommercCodeBean commercCodeBean = intent.getParcelableExtra("commercCodeBean");
        // 0 stands for "no receipt code". Any non-null receipt code replaces it with the code's
        // user id.
        int userId = 0;
        if (receiptCodeBean != null) {
            receiptCode = receiptCodeBean;
            userId = receiptCode.getUser_id();
        }
        String address = "";
        if (commercCodeBean != null) {
            commercCode = commercCodeBean;
            address = commercCode.getReceiver();
            transferAccountAcceptAddress.setText(address);
        }
        // With neither a receipt user id nor a merchant receiver address there is nothing to look
        // up, so the method returns here and also skips the RxBus subscription below.
        if (userId == 0 && TextUtils.isEmpty(address)) {
            return;
        }
        // The id is sent as text. With only a merchant code it goes as "0" together with the
        // merchant's receiver address.
        transferPresenter.getUserInfoWithId(this, this, "" + userId, address);
        RxBusHelper.getInstance().subscribe(this, RxAssetQueryMessage.class, new AssetQueryConsumer(this));
    }

    @Override
    public void initPresenter() {
        transferPresenter.setView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.barColor(R.color.app_theme_color).statusBarDarkFont(true).fitsSystemWindows(false).init();
        topNormalCenterName.setText(R.string.transfer_cash);
        topNormalRightBnt.setVisibility(View.VISIBLE);
        FormatUtils.addNoEmojiFilter(transferAccountRemarkEt, new NoEmojiToastCallback(this));
        transferAccountRemarkEt.addTextChangedListener(new RemarkLengthWatcher(this));
        // Default nickname, kept until a receiver lookup returns a nick in loadData.
        nickName = getString(R.string.transfer_stranger);
    }

    /**
     * Handles the receiver lookup (requestCode 0) and shows at most one toast. No wallet or an
     * empty address gives account_un_create_wallet. Status 0 gives account_un_activate. Null
     * assets give get_newest_info_failed. A receipt code without a current asset gives
     * no_msg_form_code. Otherwise there is no toast, and a merchant code is matched against the
     * wallet. Null data does nothing.
     */
    @Override
    public void loadData(int requestCode, Object data) {
        int msg;
        if (requestCode == 0) {
            UserQueryData queryData = (UserQueryData) data;
            if (queryData != null) {
                nickName = queryData.getNick();
                AccountAssetBean wallet = queryData.getWallet();
                if (wallet == null || TextUtils.isEmpty(wallet.address)) {
                    msg = R.string.account_un_create_wallet;
                } else {
                    // The address is filled before the status checks, so an inactive receiver's
                    // address still appears in the field.
                    transferAccountAcceptAddress.setText(wallet.getAddress());
                    if (wallet.getStatus() == 0) {
                        msg = R.string.account_un_activate;
                    } else if (wallet.getAssets() == null) {
                        msg = R.string.get_newest_info_failed;
                    } else {
                        if (receiptCode != null && receiptCode.getCurrent_asset() == null) {
                            msg = R.string.no_msg_form_code;
                        } else {
                            if (commercCode != null) {
                                // The merchant code's asset is the one to preselect; the code's
                                // amount goes in the last text argument, after an empty amount.
                                matchAssetsWithWallet(commercCode.getAsset(), "",
                                        commercCode.getAmount(), wallet);
                            }
                            // Returns so the success path skips the toast below.
                            return;
                        }
                    }
                }
                showToast(getString(msg));
            }
        }
    }

    @Override
    public void loadNoData(int requestCode) {

    }

    @Override
    public void loadMoreData(int requestCode, Object data) {

    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; any message just starts a fresh query of all user assets.
        WalletHelper.getInstance(this).queryAllUserAssets();
    }

    @Override
    public void showAccountAsset(AccountAssetBean accountAsset) {
        this.accountAsset = accountAsset;
        if (accountAsset != null) {
            assetItems.clear();
            assetItems.addAll(accountAsset.getAssets());
            transferAccountPayAddress.setText(accountAsset.getAddress());
            updateSelectedAssets();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择摩友返回
        if (requestCode == 16
                && resultCode == RESULT_OK) {
            if (data == null) return;

            String personId = data.getStringExtra("pick_person");
            if (TextUtils.isEmpty(personId)) {
                showToast(getString(R.string.transfer_chose_friend_failed));
                return;
            }
            transferPresenter.getUserInfoWithId(this, this, personId, "");
        }
    }

    /**
     * 匹配名片或扫码二维码中的信任资产和该钱包中已有的资产，在弹窗中展示
     */
    private void matchAssetsWithWallet(String assetCode, String amount, String loanAmount, AccountAssetBean wallet) {
        List<String> walletAssetCodes = new ArrayList<>();
        if (wallet.getAssets() != null) {
            for (AssetItemData assetItemData : wallet.getAssets()) {
                // 已有资产的类型
                walletAssetCodes.add(assetItemData.getAsset_code() + "_" + assetItemData.getAsset_issuer());
            }
        }
        // With no own assets loaded, the method returns before flagging anything or showing the
        // dialog.
        if (assetItems == null || assetItems.size() == 0) {
            return;
        }
        // 判断该类型是否包含在钱包已有的资产里
        for (AssetItemData assetItemData : assetItems) {
            assetItemData.setTrust(walletAssetCodes.contains(assetItemData.getAsset_code() + "_" + assetItemData.getAsset_issuer()));
            assetItemData.setFromTransfer(true);
        }
        int trustSize = assetItems.size();
        boolean hasScanData = false;
        // The loop does not stop at the first match, so if codes repeat under different issuers,
        // the last matching item is the one selected.
        for (int i = 0; i < trustSize; i++) {
            AssetItemData assetItemData = assetItems.get(i);
            if (assetItemData.getAsset_code().equals(assetCode)) {
                assetSelectPresenter.selectedAsset = assetItemData;
                hasScanData = true;
            }
        }
        if (!hasScanData) {
            // 扫码未获取到资产类型则弹出选择框
            showToast(getString(R.string.no_scan_data));
            if (assetItems != null && assetItems.size() != 0) {
                assetSelectPresenter.showAssetTypeDialog(
                        assetItems, new AssetItemSelectCallback(this)
                );
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (assetItems != null) {
            // Clears the fromTransfer mark set in matchAssetsWithWallet, so the shared item
            // objects do not keep it after this screen closes.
            for (int i = 0; i < assetItems.size(); i++) {
                assetItems.get(i).setFromTransfer(false);
            }
        }
        // Removes this screen's RxBus subscription.
        RxBusHelper.getInstance().unSubcribe();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int what, Object data) {
        switch (what) {
            case 20010: {
                needReset = true;
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReset) {
            needReset = false;
            // Clearing the receipt code makes the next updateSelectedAssets fall back to the ssg
            // item instead of the code's asset.
            receiptCode = null;
            if (selectedAssets != null && selectedAssets.size() != 0) {
                selectedAssets.clear();
            }
            transferPresenter.queryAccountAsset(false);
            transferAccountRemarkEt.setText("");
            transferAccountAcceptAddress.setText("");
            // Stays disabled until showAccountAsset selects something again.
            setNextButtonEnabled(false);
        }
    }

    void setNextButtonEnabled(boolean enabled) {
        transferAccountNextBnt.setEnabled(enabled);
    }

    /**
     * Scans assetItems. Each item whose code equals the receipt code's asset is selected, with its
     * transfer price taken from the code amount when that amount is not zero. An "ssg" item (any
     * letter case) is remembered. Example: a receipt asking 5 of ABC with own items ABC and SSG
     * selects only ABC, priced from 5. With no receipt code only SSG is selected.
     */
    private void updateSelectedAssets() {
        AssetItemData ssgItem = null;
        CurrentAssetData currentAsset = null;
        String msgAsset = "";
        if (receiptCode != null) {
            currentAsset = receiptCode.getCurrent_asset();
            if (currentAsset != null) {
                msgAsset = currentAsset.getAsset();
            }
        }
        // Stays true until an item matches the receipt code's asset; while true, the ssg item
        // becomes the default.
        boolean hasMsgAsset = true;
        for (AssetItemData assetItemData : assetItems) {
            if (currentAsset != null && !TextUtils.isEmpty(msgAsset) && msgAsset.equals(assetItemData.getAsset_code())) {
                if (currentAsset.getAmount() != 0) {
                    assetItemData.setTransferPrice(FormatUtils.formatNumber(currentAsset.getAmount(),
                            20, new boolean[]{true}));
                }
                selectedAssets.add(assetItemData);
                hasMsgAsset = false;
            }
            if (assetItemData.getAsset_code().equalsIgnoreCase("ssg")) {
                ssgItem = assetItemData;
            }
        }
        // A receipt code with nothing selected shows a toast (the asset type is not trusted yet)
        // and returns before the adapter refresh and button update.
        if (receiptCode != null && selectedAssets.size() == 0) {
            showToast("尚未信任该资产类型");
            return;
        }
        if (hasMsgAsset && ssgItem != null) {
            selectedAssets.add(ssgItem);
        }
        transferAdapter.notifyDataSetChanged();
        // Next is enabled only while at least one asset is selected.
        setNextButtonEnabled(selectedAssets.size() > 0);
    }

    @OnClick({R.id.transfer_account_nextBnt, R.id.iv_clear, R.id.iv_top_back, R.id.top_normal_rightBnt, R.id.transfer_account_acceptBnt, R.id.transfer_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_normal_rightBnt:
                startActivity(new Intent(this, CaptureActivity.class));
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.transfer_account_acceptBnt:
                // 跳到摩友列表选择转账目的摩友
                Intent intent = new Intent(this, FriendContactActivity.class);
                intent.putExtra("extra_type_pick", true);
                // 16 is matched in onActivityResult to read the picked friend.
                startActivityForResult(intent, 16);
                break;
            case R.id.iv_clear:
                transferAccountRemarkEt.setText("");
                break;
            case R.id.transfer_account_nextBnt:
                //检查钱包有没有设置，设置了安全码
                if (!AccountUtils.isUserAuthorized(this, true)) {
                    return;
                }
                String receiverAddress = transferAccountAcceptAddress.getText().toString();
                if (FormatUtils.isEmpty(receiverAddress)) {
                    showToast(getResources().getString(R.string.transfer_toast3));
                    return;
                }
                // Without the user's wallet there is no pay address. The query is restarted so a
                // later tap can go on.
                if (accountAsset == null) {
                    showToast(getString(R.string.get_newest_info_failed));
                    transferPresenter.queryAccountAsset(false);
                    return;
                }
                // An exact text comparison with the user's own address.
                if (receiverAddress.equals(accountAsset.getAddress())) {
                    showToast(getString(R.string.transfer_self));
                    return;
                }
                if (selectedAssets == null || selectedAssets.size() == 0) {
                    showToast("请选择转账资产");
                    return;
                }
                boolean hasError = false;
                // Stops at the first item whose amount is empty or numerically zero. compareTo
                // ignores scale, so "0.00" counts as zero too.
                for (AssetItemData itemData : selectedAssets) {
                    String amount = itemData.getTransferPrice();
                    String asset_code = itemData.getAsset_code();
                    if (TextUtils.isEmpty(amount)) {
                        showToast(asset_code + "转账金额不能为空");
                        hasError = true;
                        break;
                    } else {
                        BigDecimal decimal = new BigDecimal(amount);
                        int result = decimal.compareTo(new BigDecimal("0"));
                        if (result == 0) {
                            showToast(asset_code + "转账金额不能为0");
                            hasError = true;
                            break;
                        }
                    }
                }
                if (hasError) {
                    return;
                }
                String remark = transferAccountRemarkEt.getText().toString();
                Intent confirmIntent = new Intent();
                confirmIntent.setClass(TransferAccountActivity.this, TransferConfirmActivity.class);
                // These extra keys are the ones TransferConfirmActivity.initDataRx reads.
                confirmIntent.putParcelableArrayListExtra("data", selectedAssets);
                confirmIntent.putExtra("remark", remark);
                confirmIntent.putExtra("pay_address", accountAsset.getAddress());
                confirmIntent.putExtra("receiver_address", receiverAddress);
                startActivity(confirmIntent);
                break;
            case R.id.transfer_add:
                // With assets loaded, the dialog adds the chosen item. Otherwise the assets are
                // queried again so that a later tap can show them.
                if (assetItems != null && assetItems.size() != 0) {
                    assetSelectPresenter.showAssetTypeDialog(assetItems, new AssetItemAddCallback(this));
                } else {
                    transferPresenter.queryAccountAsset(false);
                }
                break;
        }
    }
}
