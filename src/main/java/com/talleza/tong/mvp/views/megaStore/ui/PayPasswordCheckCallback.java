/*
 * Handles the result of the pay-password check on the pay-confirm screen and, on success, starts
 * the payment. checkResult loads the current user's stored keypair record, decrypts it with the
 * entered password, parses it with Gson, and picks the type-1 item. It then sends that item's
 * address and seed, with the trade details, to the presenter's payOrder. Failures end in a toast
 * or in AccountUtils.errorKeyPairData.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter.CheckPayPwdCallBack;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.presenter.stroes.impl.TradeNoPayPresenter;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PayPasswordCheckCallback implements CheckPayPwdCallBack {

    final PayConfirmActivity activity;
    final PreferenceHelper cache;

    PayPasswordCheckCallback(PayConfirmActivity activity, PreferenceHelper cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void checkResult(int code, String pay_pass) {
        // Any code other than 1 is ignored, so a failed check does nothing here.
        if (1 == code) {
            try {
                // The user id comes from the preference cache and defaults to "0" when no "id" is
                // stored. It serves both for the keypair lookup and as the user_id parameter.
                String user_id = cache.getString("id", "0");
                UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(user_id);
                // With no stored keypair record for this user, the flow stops before decryption.
                if (keypairInfo == null) {
                    AccountUtils.errorKeyPairData(activity);
                    return;
                }
                // The stored keypair list is encrypted with the pay password
                String json = AESCoder.decrypt(keypairInfo.getKeypair(), pay_pass);
                Gson gson = new Gson();
                List<KeypairItem> keypairItems = gson.fromJson(json, new KeypairListTypeToken(this).getType());
                // A null result and an empty list both show the same toast and stop before any
                // request is made.
                if (keypairItems == null) {
                    activity.showToast(activity.getString(R.string.asset_trust_toast2));
                    return;
                }
                if (keypairItems.size() == 0) {
                    activity.showToast(activity.getString(R.string.asset_trust_toast2));
                    return;
                }
                KeypairItem box = null;
                // The loop does not break, so when several items have type 1 the last one is used.
                for (KeypairItem keypairItem : keypairItems) {
                    if (keypairItem.getType() == 1) {
                        box = keypairItem;
                    }
                }
                Map params = new HashMap<>();
                // Without a type-1 item the request is still sent, only without
                // from_wallet_address and seed.
                if (box != null) {
                    params.put("from_wallet_address", box.getAddress());
                    params.put("seed", box.getSeed());
                }
                params.put("user_id", user_id);
                params.put("partner_id", activity.tradeNoData.getPartner_id());
                params.put("trade_no", activity.tradeNoData.getTrade_no());
                // app_id is copied as it stands from the activity's params map.
                params.put("app_id", activity.params.get("app_id"));
                ((TradeNoPayPresenter) activity.mPresenter).payOrder(params);
            } catch (Exception e) {
                // Any exception from the lookup, decryption, parsing, cast or request setup is
                // treated as bad keypair data.
                AccountUtils.errorKeyPairData(activity);
            }
        }
    }
}
