/*
 * Handles the pay-password result for TransferConfirmActivity. For result type 1 it loads the key
 * pair record for the saved user id, decrypts it with the entered password and parses the JSON
 * into key pair items. It then submits the transfer with the seed of the first item whose type is
 * 1. Missing records and decrypt or parse failures go to AccountUtils.errorKeyPairData, while an
 * empty result shows a toast.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.List;

class TransferConfirmPayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {

	final TransferConfirmActivity activity;
	final PreferenceHelper preferenceStore;

	TransferConfirmPayPwdCallback(TransferConfirmActivity activity, PreferenceHelper preferenceStore) {
		this.activity = activity;
		this.preferenceStore = preferenceStore;
	}

	@Override
	public void checkResult(int type, String password) {
		// Any other type value does nothing.
		if (1 == type){
			try {
				// Falls back to the string "0" when no id has been saved.
				String accountIdKey = preferenceStore.getString("id", "0");
				UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(accountIdKey);
				// A missing record is reported as key pair error data and stops the flow before
				// decrypting.
				if (userKeypairInfo == null) {
					AccountUtils.errorKeyPairData(activity);
					return;
				}
				String keypairContent = userKeypairInfo.getKeypair();
				// Any exception from decrypting or parsing is caught below and reported the same
				// way as a missing record.
				String decrypt = AESCoder.decrypt(keypairContent, password);
				java.lang.reflect.Type listType = new KeypairListTypeToken(this).getType();
				List<KeypairItem> keypairList = new Gson().fromJson(decrypt, listType);
				// Gson returns null for empty JSON text, so this and the empty-list case below
				// show the same toast.
				if (keypairList == null) {
					activity.showToast(activity.getString(R.string.asset_trust_toast2));
					return;
				}
				if (keypairList.size() == 0){
					activity.showToast(activity.getString(R.string.asset_trust_toast2));
					return;
				}
				// Only the first type-1 item is used; if none has type 1, the method ends with no
				// toast and no submit.
				for (KeypairItem item : keypairList) {
					if (item.getType() == 1) {
						activity.submitTransfer(item.getSeed());
						return;
					}
				}
			} catch (Exception e) {
				AccountUtils.errorKeyPairData(activity);
			}
		}
	}

	@Override
	public void closeDialog() {

	}

}
