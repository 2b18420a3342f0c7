/*
 * Drives the external merchant payment screen. queryMerchantInfo and queryAccountAsset fetch data,
 * and their observers push the results into view. payWithPassword opens a password dialog; its
 * PaymentSeedCallback builds the payment body and calls submitPayment. setView must be called
 * before any of these, because the observers, the dialog and submitPayment all use view.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.contract.IExternalPaymentPresenter;
import com.talleza.tong.mvp.views.home.AccountAssetView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.walletlib.mvp.model.ExterMerchantCodeBean;
import com.talleza.walletlib.mvp.model.ExterMerchantInfo;
import com.talleza.walletlib.mvp.model.ExterPaymentBody;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class ExternalPaymentPresenter extends BaseOperationPresenter implements IExternalPaymentPresenter {
  final RxAppCompatActivity activity;
  
  private final PreferenceHelper business;
  
  AccountAssetView view;
  
  public ExternalPaymentPresenter(Activity activity, PreferenceHelper helper) {
    // The cast requires an RxAppCompatActivity; any other Activity throws ClassCastException at
    // construction.
    this.activity = (RxAppCompatActivity)activity;
    this.business = helper;
  }
  
  @Override
  public void detachView() {}
  
  public void setView(BaseView view) {
    // Observers in this package read this field directly. A BaseView that is not an
    // AccountAssetView throws ClassCastException here.
    this.view = (AccountAssetView)view;
  }
  
  public void queryMerchantInfo(ExterMerchantCodeBean merchantCode) {
    Observable obs = getWalletApi(this.activity).getMerchantInfo(
      merchantCode.getMerchant_id(), merchantCode.getBom_no());
    convert(obs, new MerchantInfoObserver(this));
  }
  
  public void payWithPassword(ExterMerchantCodeBean merchantCode, ExterMerchantInfo merchantInfo, double amount, AssetItemData asset, String note) {
    // When no id is stored, an empty account id is passed to the dialog.
    String accountId = this.business.getString("id", "");
    showSimplyPwdInputDialogForSeed(this.activity, this.view, accountId, new PaymentSeedCallback(this, amount, asset, merchantCode, note, merchantInfo));
  }
  
  final void submitPayment(ExterMerchantCodeBean merchantCode, ExterPaymentBody body) {
    Observable obs = getWalletApi(this.activity).payMerchant(body);
    // Progress is shown before the request. PaymentObserver hides it on the error path, while its
    // success path leaves it to the view.
    this.view.showProgress("");
    convert(obs, new PaymentObserver(this));
  }
  
  public void queryAccountAsset(boolean isMasterAccount) {
    // The flag is not used; account type 1 is always requested.
    Observable obs = getServerApi(this.mContext).getUserAssets(1);
    convert(obs, new AccountAssetObserver(this), false);
  }
}
