/*
 * Holds the payment inputs from payWithPassword until the password dialog yields its result. It
 * then assembles an ExterPaymentBody and hands it to submitPayment. The sender address comes from
 * WalletHelper's wallet asset, not from the callback arguments.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.walletlib.mvp.model.ExterMerchantCodeBean;
import com.talleza.walletlib.mvp.model.ExterMerchantInfo;
import com.talleza.walletlib.mvp.model.ExterPaymentBody;

class PaymentSeedCallback implements BaseOperationPresenter.OnDecSeedCallback {
  final ExternalPaymentPresenter presenter;
  
  final ExterMerchantCodeBean merchantCode;
  
  final ExterMerchantInfo merchantInfo;
  
  final double amount;
  
  final AssetItemData asset;
  
  final String note;
  
  PaymentSeedCallback(ExternalPaymentPresenter presenter, double amount, AssetItemData asset, ExterMerchantCodeBean merchantCode, String note, ExterMerchantInfo merchantInfo) {
    this.presenter = presenter;
    this.amount = amount;
    this.asset = asset;
    this.merchantCode = merchantCode;
    this.note = note;
    this.merchantInfo = merchantInfo;
  }
  
  @Override
  public void onDecSeed(String result, String address) {
    // The address argument goes unread; the from address is taken from the current wallet asset
    // instead.
    String fromAddress = WalletHelper.getInstance(BaseRequestPresenter.mContext).getWalletAssetBean().getAddress();
    // The dialog's result sits between the from address and the merchant id. The other slots take
    // the amount, asset code and issuer, bom number, note and the merchant's receiver address. Any
    // reordering here must match ExterPaymentBody's constructor.
    ExterPaymentBody body = new ExterPaymentBody(amount, asset.getAsset_code(), asset.getAsset_issuer(), merchantCode.getBom_no(), fromAddress, result, merchantCode.getMerchant_id(), note, merchantInfo.getReceiver_address());
    // submitPayment builds the request from the body alone.
    presenter.submitPayment(merchantCode, body);
  }
}
