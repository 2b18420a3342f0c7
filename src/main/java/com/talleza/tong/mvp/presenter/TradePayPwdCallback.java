/*
 * Continues a merchant payment after the payment-password check. When the result is 1, it decrypts
 * the user's stored keypairs with the entered password and picks the last keypair of type 1. It
 * then sends createMerchantPay with that keypair's address and seed plus the user id, partner id
 * and trade number, and WecPayObserver handles the reply. Any other result only hides the progress
 * indicator.
 */
package com.talleza.tong.mvp.presenter;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TradePayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final MainPresenter presenter;
    final TradeNoData tradeData;

    TradePayPwdCallback(MainPresenter presenter, TradeNoData tradeData) {
        this.presenter = presenter;
        this.tradeData = tradeData;
    }

    @Override
    public void checkResult(int result, String password) {
        try {
            // Only 1 counts as a passed check; every other code ends the flow here.
            if(1 != result) {
                this.presenter.view.hideProgress();
                return;
            }

            // Same "id" preference and "0" default as the other presenters in this package.
            String userId = presenter.helper.getString("id", "0");
            UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(userId);
            // No stored keypair record for this user: AccountUtils.errorKeyPairData is called and
            // no request is sent.
            if(keypairInfo == null) {
                AccountUtils.errorKeyPairData(presenter.activity);
                return;
            }

            // A decrypt failure or malformed JSON throws and is handled by the catch below.
            String keypairJson = AESCoder.decrypt(keypairInfo.getKeypair(), password);
            List keypairs = (new Gson()).fromJson(keypairJson, (new KeypairListTypeToken(this)).getType());
            // Gson returns null for null or empty JSON input, which lands here.
            if(keypairs == null) {
                this.presenter.view.showToast(this.presenter.activity.getResources().getString(R.string.asset_trust_toast2));
                return;
            }

            if(keypairs.size() == 0) {
                this.presenter.view.showToast(this.presenter.activity.getResources().getString(R.string.asset_trust_toast2));
                return;
            }

            KeypairItem keypair = null;
            // The loop has no break, so with several type-1 items the last one wins; with none,
            // keypair stays null.
            for(KeypairItem item : (List<KeypairItem>)keypairs) {
                if(item.getType() == 1) {
                    keypair = item;
                }
            }

            Map<String, String> params = new HashMap<>();
            // Without a type-1 keypair the request goes out without from_wallet_address and seed.
            if(keypair != null) {
                params.put("from_wallet_address", keypair.getAddress());
                params.put("seed", keypair.getSeed());
            }

            params.put("user_id", userId);
            params.put("partner_id", this.tradeData.getPartner_id());
            params.put("trade_no", this.tradeData.getTrade_no());
            Observable request = (this.presenter.getServerApi(this.presenter.activity)).createMerchantPay(params);
            // Progress is shown before convert so it covers the request; WecPayObserver hides it
            // on both success and error.
            this.presenter.view.showProgress(this.presenter.activity.getString(R.string.store_paying));
            BaseRequestPresenter.convert(request, new WecPayObserver(this));
        } catch (Exception e) {
            // Any exception from decryption through convert ends here, hiding progress and calling
            // errorKeyPairData.
            this.presenter.view.hideProgress();
            AccountUtils.errorKeyPairData(this.presenter.activity);
        }

    }

    @Override
    public void closeDialog() {
    }
}
