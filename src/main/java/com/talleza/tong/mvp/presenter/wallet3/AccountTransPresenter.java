/*
 * Moves an amount of one asset between the user's wallet account and market account. setAsset
 * stores the chosen asset code. It looks up that code's available balance in both account lists
 * held by WalletHelper, shows the two balances and loads the asset logo. submit checks the amount
 * against the source side's balance. submitTransfer then either decrypts the stored keypair list
 * with the cached pay password or opens a password dialog, picks the source side's seed and posts
 * an AccountTransBody to the server. attachView must run first, because it sets transferView and
 * walletHelper, which every other method reads.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.presenter.wallet2.WalletActivateContract;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetSelectionActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.walletlib.mvp.model.AccountTransBody;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountTransPresenter extends BaseOperationPresenter implements WalletActivateContract {
    AccountTransActivity transferView;
    final RxAppCompatActivity activity;
    private final PreferenceHelper assetHelper;
    WalletHelper walletHelper;
    /**
     * Transfer amount, read by submit, showPayPwdDialog and transfer; no method of this class
     * assigns it after construction.
     */
    double amount = 0.0;
    /**
     * Entry matched by loadBalances for the current code; null when the code is absent, which
     * makes submitTransfer stop with an empty-asset toast.
     */
    private AssetItemData marketAsset;
    private AssetItemData walletAsset;
    private String assetCode;
    private double walletBalance = 0.0;
    private double marketBalance = 0.0;
    public AccountTransPresenter(Activity activity, PreferenceHelper detailHelper) {
        this.activity=(RxAppCompatActivity)activity;
        this.assetHelper=detailHelper;
    }

    /**
     * Resets all four fields first, so a code missing from a list shows 0.0 and a null asset
     * rather than the previous asset's values. Matching ignores case ("usd" matches "USD"), and
     * the break keeps the first match in each list.
     */
    final void loadBalances(){
        walletBalance=0.0;
        marketBalance=0.0;
        walletAsset=null;
        marketAsset=null;
        if(!TextUtils.isEmpty(assetCode)){
            // The bean or its asset list may be null, in which case that side keeps 0.0.
            if(walletHelper.getWalletAssetBean()!=null&&walletHelper.getWalletAssetBean().getAssets()!=null){
                for (AssetItemData asset:walletHelper.getWalletAssetBean().getAssets()) {
                    if(asset.getAsset_code().toUpperCase().equals(assetCode.toUpperCase())){
                        walletAsset = asset;
                        walletBalance= asset.getAvailable_balance();
                        break;
                    }
                }
            }
            if(walletHelper.getMarketAssetBean()!=null&&walletHelper.getMarketAssetBean().getAssets()!=null){
                for (AssetItemData asset:walletHelper.getMarketAssetBean().getAssets()) {
                    if(asset.getAsset_code().toUpperCase().equals(assetCode.toUpperCase())){
                        marketAsset = asset;
                        marketBalance = asset.getAvailable_balance();
                        break;
                    }
                }
            }
        }
        // Index 0 is the wallet side and 1 the market side; both are pushed even when assetCode is
        // empty, so the view then shows 0.0 twice.
        transferView.loadData(0,walletBalance);
        transferView.loadData(1,marketBalance);
    }

    /**
     * Attaches an AmountTextWatcher built with this presenter to the amount field.
     */
    public void bindAmountInput(EditText etAmount){
        etAmount.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public void attachView(BaseView baseView) {
        transferView=(AccountTransActivity)baseView;
        walletHelper=WalletHelper.getInstance(activity);
        // Asset query messages on the bus go to an AssetQueryConsumer bound to this presenter;
        // detachView drops the subscription.
        RxBusHelper.getInstance().subscribe(activity, RxAssetQueryMessage.class, new AssetQueryConsumer(this));
    }

    @Override
    public void detachView() {
        RxBusHelper.getInstance().unSubcribe();
    }

    /**
     * Scans every trust bean without breaking, so the last case-insensitive code match supplies
     * the logo. An empty code or no match loads an empty URL.
     */
    private void loadAssetLogo(ImageView imageView) {
        String url="";
        if(!TextUtils.isEmpty(assetCode)){
            List<AssetTrustBean> assetTrustBeans=walletHelper.getAssetTrustBeans();
            if(assetTrustBeans!=null){
                for (AssetTrustBean trustBean:assetTrustBeans) {
                    if(trustBean.getCode().toUpperCase().equals(assetCode.toUpperCase())){
                        url=trustBean.getLogo();
                    }
                }
            }else{
                // With no trust list yet, it asks the helper to query assets, and this call still
                // loads the empty URL.
                walletHelper.queryAssets();
            }
        }

        ImageLoader.with(imageView)
            .load(url)
            .into(imageView);
    }

    public void setAsset(String assetCode, ImageView imageView) {
        // The code is stored before the two calls because both read assetCode.
        this.assetCode=assetCode;
        loadBalances();
        loadAssetLogo(imageView);
    }

    public void submit(String pwd, boolean isFromWallet, String account) {
        // Rejects when amount exceeds the source side's balance. For example, 5 against wallet 3
        // and market 10 goes on only from the market.
        if(amount>(isFromWallet?walletBalance:marketBalance)){
            transferView.setAmountOutOfRange(true);
            return;
        }
        submitTransfer(isFromWallet,account);
    }

    /**
     * A cached pay password lets the transfer go ahead directly; without one, the password dialog
     * takes over and resumes through PayPwdCheckCallback.
     */
    void submitTransfer(boolean isFromWallet,String account) {
        String psw=walletHelper.getPayPwd();
        if(!TextUtils.isEmpty(psw)){
            List<KeypairItem> list = null;
            try
            {
                // Decrypts the keypair stored for the preference user id (default "0") with the
                // pay password. A null row, a bad password or bad JSON all throw inside the try
                // and end in errorKeyPairData.
                String infoJson = AESCoder.decrypt(UserKeypairDao.getByUserId(assetHelper.getString("id", "0")).getKeypair(), psw);
                com.google.gson.Gson gson = new Gson();
                list = gson.fromJson(infoJson, new KeypairListToken(this).getType());
            }
            catch (Exception e){
                transferView.hideProgress();
                AccountUtils.errorKeyPairData(activity);
                return;
            }
            if(list ==null){
                transferView.hideProgress();
                transferView.showToast(activity.getResources().getString(R.string.keypair_empty_toast1));
                return;
            }
            String seed="";
            // Keypair type 1 belongs to the wallet side and 2 to the market side. The loop keeps
            // the last matching seed, and the seed stays "" when none matches.
            int type=isFromWallet?1:2;
            for (KeypairItem keypairItem: list) {
                if(keypairItem.getType() == type){
                    seed=keypairItem.getSeed();
                }
            }
            AssetItemData asset=isFromWallet?walletAsset:marketAsset;
            if(asset==null){
                transferView.hideProgress();
                transferView.showToast(activity.getString(R.string.date_error_empty_asset));
                return;
            }
            // The seed is passed in transfer's psw parameter and becomes from_seed.
            transfer(seed,isFromWallet,asset,account);
        }else{
            showPayPwdDialog(isFromWallet,account);
        }
    }

    /**
     * With charge data present, the message joins the hint, fee and native asset with no
     * separators, for example hint + "0.01" + "XLM"; otherwise it is empty.
     */
    private void showPayPwdDialog(boolean isFromWallet,String account) {
        ChargeBean chargeBean=walletHelper.getmChargeData();
        String message="";
        if(chargeBean!=null){
            message=String.format("%s%s%s",activity.getString(R.string.submit_hint),chargeBean.getTransaction_fee(),chargeBean.getNative_asset());
        }
        // The user id defaults to "-1" here but to "0" in submitTransfer.
        showPwdInputDialog(activity, assetHelper.getString("id", "-1"), activity.getString(R.string.trans_money), String.valueOf(amount), assetCode, message, new PayPwdCheckCallback(this,isFromWallet,account));
    }

    /**
     * Builds the request from the current amount and assetCode, takes the issuer from the matched
     * asset and sends the account as the comment. The direction string follows isFromWallet.
     */
    private void transfer(String psw, boolean isFromWallet, AssetItemData asset,String account) {
        //prepare condition
        AccountTransBody body = new AccountTransBody();
        body.setAmount(amount);
        body.setAsset_code(assetCode);
        body.setAsset_issuer(asset.getAsset_issuer());
        body.setComment(account);
        body.setFrom_seed(psw);
        body.setTransfer_type(isFromWallet?"wallet-to-market":"market-to-wallet");

        io.reactivex.Observable observable = getServerApi(activity).transferAccount(body);
        // Progress is shown before the request starts; AssetTransferSubscriber handles the
        // response.
        transferView.showProgress(activity.getString(R.string.upload_info));
        convert(observable, new AssetTransferSubscriber(this));
    }

    /**
     * Both account beans must be loaded, even though only the source side's assets are passed on.
     * The current code is sent as the preselected one, and the result comes back under request
     * code 1.
     */
    public void openAssetSelection(boolean isFromWallet) {
        if(walletHelper.getWalletAssetBean()==null||walletHelper.getMarketAssetBean()==null){
            transferView.showToast(activity.getResources().getString(R.string.date_error_empty_asset));
            return;
        }
        Intent intent = new Intent(activity, AssetSelectionActivity.class);
        intent.putExtra("extra_selected_code", assetCode);
        intent.putParcelableArrayListExtra("extra_assets", (ArrayList)(isFromWallet?walletHelper.getWalletAssetBean():walletHelper.getMarketAssetBean()).getAssets());
        activity.startActivityForResult(intent, 1);
    }
}
