/*
 * Shows the transfer summary that TransferAccountActivity passes in, and submits a multi-asset
 * transfer after a payment password step. initDataRx reads the receiver, pay address, remark and
 * selected assets from the intent. onConfirm checks the cached wallet assets in WalletHelper, then
 * opens the password dialog with a TransferConfirmPayPwdCallback. submitTransfer builds a
 * MutilyTransferModel from the stored fields and the given seed and hands it to the presenter. The
 * presenter's result reaches showInfo or showError; on success the transfer screen is told to
 * reset and TransferSuccessActivity opens in place of this screen.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PayConfirmAdapter2;
import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.MutilyTransferPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账确认界面
 */
public class TransferConfirmActivity extends CustomActivity implements View.OnClickListener {

    private TextView transferTypeView; //转账类型
    private TextView toAddressView; //转入地址
    private TextView payAddressView;//支出地址
    private TextView remarkView;//备注
    private RecyclerView itemList;//支出资产详情
    private ArrayList<AssetItemData> selectedAssets;
    private String receiverAddress;
    private String payAddress;
    private String remark;
    /**
     * Kept after submitTransfer so onTransferSucceed can pass it on as "transferInfo".
     */
    private MutilyTransferModel transferModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_transfer_confirm;
    }

    @Override
    protected void showError(Throwable msg) {
        // Hides the progress shown in submitTransfer before showing the error text.
        hideProgress();
        showToast(msg.getMessage());
    }

    @Override
    protected void showInfo(Object info) {
        // Any info delivered here is cast to TransferSucceedBean.
        onTransferSucceed((TransferSucceedBean) info);
    }

    @Override
    protected StorePresenter getPresenter() {
        return new MutilyTransferPresenter(this);
    }

    @Override
    protected void initViewRx() {
        itemList = findViewById(R.id.rv_list);
        transferTypeView = findViewById(R.id.transfer_type);
        toAddressView = findViewById(R.id.tv_to_address);
        payAddressView = findViewById(R.id.tv_pay_address);
        remarkView = findViewById(R.id.tv_pay_remark);
        itemList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDataRx() {
        //接收地址，备注
        Intent intent = getIntent();
        // With no intent, every field stays null and the list gets no adapter.
        if (intent != null) {
            receiverAddress = intent.getStringExtra("receiver_address");
            payAddress = intent.getStringExtra("pay_address");
            remark = intent.getStringExtra("remark");
            toAddressView.setText(receiverAddress);
            payAddressView.setText(payAddress);
            remarkView.setText(remark);

            // The "data" key matches what TransferAccountActivity puts in, so this is the list of
            // assets chosen there.
            selectedAssets = intent.getParcelableArrayListExtra("data");
            PayConfirmAdapter2 payConfirmAdapter = new PayConfirmAdapter2(selectedAssets);
            itemList.setAdapter(payConfirmAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                onConfirm();
                break;
        }
    }

    public void onConfirm() {
        // 获取存储的账户资产数据
        AccountAssetBean walletAssetBean = WalletHelper.getInstance(this).getWalletAssetBean();
        // The toast tells whether the assets are still loading or there are none to pay with.
        if (walletAssetBean == null) {
            showToast(WalletHelper.getInstance(this).isQueryingUserAssets() ? getString(R.string.toast_waiting_for_loading_asset) : getString(R.string.store_noasset_unpay));
            return;
        }

        List<AssetItemData> assetItems = walletAssetBean.getAssets();
        // A wallet with no assets is refused the same way as a missing one.
        if (assetItems == null || assetItems.size() == 0) {
            showToast(getString(R.string.store_noasset_unpay));
            return;
        }
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        mPresenter.showPayPwdInputDialog(this, 5,
                new TransferConfirmPayPwdCallback(this, preferenceHelper),
                preferenceHelper.getString("id", "-1"), "", "");
    }


    /**
     * Each selected asset becomes one pay item. Its amount is parsed from the transfer price text,
     * so "12.5" becomes 12.5, and its code and issuer are copied over. The seed is stored as
     * from_seed alongside the addresses and the remark.
     */
    void submitTransfer(String seed) {
        transferModel = new MutilyTransferModel();
        List<MutilyTransferModel.PayListBean> payItems = new ArrayList<>();
        for (AssetItemData payItem : selectedAssets) { //获取到转账的其他币种
            MutilyTransferModel.PayListBean pl = new MutilyTransferModel.PayListBean();
            pl.setAmount(Double.parseDouble(payItem.getTransferPrice()));
            pl.setAsset_code(payItem.getAsset_code());
            pl.setAsset_issuer(payItem.getAsset_issuer());
            payItems.add(pl);
        }
        transferModel.setPay_list(payItems);
        transferModel.setComment(remark);
        transferModel.setFrom_address(payAddress);
        transferModel.setTo_address(receiverAddress);
        transferModel.setFrom_seed(seed);
        // Progress stays up until showError or onTransferSucceed hides it.
        showProgress("");
        ((MutilyTransferPresenter) mPresenter).setTransferModel(transferModel);
        refreshData();
    }

    protected void onTransferSucceed(TransferSucceedBean result) {
        // 转账完成回调到转账界面以重置数据
        OperaController.getInstance().doPost(20010, null);
        hideProgress(); //隐藏进度条
        Intent intent = new Intent(this, TransferSuccessActivity.class);
        intent.putExtra("transferResult", result);
        // The full request model goes along with the result, so the success screen can show what
        // was sent.
        intent.putExtra("transferInfo", transferModel);
        intent.putExtra("remark", remark);
        startActivity(intent);
        finish();//关闭界面
    }
}
