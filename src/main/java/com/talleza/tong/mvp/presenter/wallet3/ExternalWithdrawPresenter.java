/*
 * Runs an external-asset withdrawal screen. loadAssets keeps the wallet's external assets and
 * picks the first as selectedAsset. loadRechargeAddress and loadWalletConfigs query by that
 * asset's code, and the selection dialog can replace it. A withdrawal flows from
 * showPasswordDialog through WithdrawSeedCallback to withdraw, and WithdrawObserver handles the
 * reply. attachView must come first, because these calls and their observers use walletView.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet2.WalletHistoryContract;
import com.talleza.tong.mvp.views.wallet.ExternalWalletView;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;
import com.talleza.walletlib.mvp.model.ExternalWithDrawalBody;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ExternalWithdrawPresenter extends BaseOperationPresenter implements WalletHistoryContract {
    /**
     * Set by showAssetSelectDialog and dismissed by the dialog's listeners; it is null until the
     * dialog is first shown.
     */
    DialogFragment dialog;
    AssetItemData selectedAsset;
    List<AssetItemData> assets = new ArrayList<>();
    final RxAppCompatActivity activity;
    private final PreferenceHelper business;

    public ExternalWithdrawPresenter(Activity activity, PreferenceHelper business) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    ExternalWalletView walletView;

    @Override
    public void attachView(BaseView view) {
        walletView = (ExternalWalletView) view;

    }

    @Override
    public void detachView() {
        walletView = null;
    }
    /**
     * The seed callback captures the amount, remark and config now, so the pending withdrawal uses
     * these values. The stored id falls back to "-1" when absent.
     */
    public void showPasswordDialog(Double amounts, String remark, ExternalWalletConfig config) {
        //弹出安全码键盘
        showSimplyPwdInputDialogForSeed(activity, walletView,
                business.getString("id","-1"),
                new WithdrawSeedCallback(this,amounts,remark,config));
    }



    public void loadAssets() {
        //资产列表,筛选外部资产
        AccountAssetBean walletAssetBean = WalletHelper.getInstance(activity).getWalletAssetBean();
        if (walletAssetBean != null) {
            List<AssetItemData> walletAssets = walletAssetBean.getAssets();
            if (walletAssets != null) {
                for (AssetItemData data : walletAssets) {
                    if (data.isAssetExternal()) {
                        assets.add(data);
                    }
                }
            }
        }
        // The first external asset becomes the default selection; with none, selectedAsset stays
        // null and the load methods below return early.
        if (assets.size() > 0) {
            selectedAsset = assets.get(0);
            walletView.showAssetItem(selectedAsset);
        }
    }

    public void loadRechargeAddress() {
        // Without a selection there is no asset code to query, so no request is made.
        if (selectedAsset == null) return;
        String id = UserInfoHelper.getCurrentUser().getId();
        String asset_code = selectedAsset.getAsset_code();
        convert(getWalletApi(activity).getRechargeAddress(id, asset_code), new RechargeAddressObserver(this));
    }




    public void showAssetSelectDialog(AssetSelectCallback callback) {
        // The dialog is kept in a field so the back button and item listeners can dismiss it. It
        // is anchored to the bottom and closes on an outside touch or on back.
        dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_body_myreceipt, new AssetSelectBodyListener(this,callback))
                .configDialog(new DialogAnimConfig(this))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setInputManualClose(true)
                .setGravity(Gravity.BOTTOM)
                .setMaxHeight(0.7f)
                .setWidth(1)
                .show(activity.getSupportFragmentManager());

    }

    public void loadWalletConfigs() {
        if (selectedAsset == null) return;
        // WalletConfigObserver hides this progress on success or error, provided the view is still
        // attached.
        walletView.showProgress("");
        String code = selectedAsset.getAsset_code();
        convert(getWalletApi(activity).getWalletConfigs(code), new WalletConfigObserver(this));
    }

    final void withdraw(String seed, Double amount, String remark, ExternalWalletConfig config) {


        // The destination address comes from the cached wallet asset bean, not from the selected
        // asset or the config.
        String address = WalletHelper.getInstance(activity).getWalletAssetBean().getAddress();
        // The user id string is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        ExternalWithDrawalBody body = new ExternalWithDrawalBody(amount, config.getAsset_code(), remark,
                Integer.valueOf(UserInfoHelper.getCurrentUser().getId()), address, seed);

        walletView.showProgress("");
        convert(getWalletApi(activity).applyWithdrawal(body), new WithdrawObserver(this));
    }
}
