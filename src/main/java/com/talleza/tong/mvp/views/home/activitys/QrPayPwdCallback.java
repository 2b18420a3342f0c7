/*
 * Handles the pay-password dialog for QrPayActivity. After a check result it reads the user's
 * stored encrypted payee string and decrypts it. It then looks up the user's key pair record and
 * hands the wallet address and payee to QrPayPresenter before refreshing. When the dialog closes
 * before any result, it asks the user to confirm leaving the payment.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.text.TextUtils;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.home.finance.QrPayPresenter;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.config.AppConstants;
import com.mylhyl.circledialog.CircleDialog;

class QrPayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {

	final QrPayActivity activity;

	QrPayPwdCallback(QrPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void checkResult(int type, String password) {
		// Set before any lookup, so even when nothing is found below, closeDialog will no longer
		// show the exit prompt.
		activity.payPwdShown = true;
		String s = activity.preferenceHelper.getUserString(activity.userId, AppConstants.SECRET_KEY, "");
		// A missing or empty stored value ends the call with nothing set and no progress shown.
		if (!TextUtils.isEmpty(s)) {
			String payee = AESCoder.decrypt(s, AppConstants.SECRET_KEY);
			UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(activity.userId);
			// Without a key pair record for this user, the call also stops silently here.
			if (null != keypairInfo) {
				String acc = keypairInfo.getWalletAddress();
				((QrPayPresenter) activity.mPresenter).setCode(acc);
				((QrPayPresenter) activity.mPresenter).setPayee(payee);
				// Progress is shown before refreshData, so the refresh path is expected to hide
				// it.
				activity.showProgress("");
				activity.refreshData();
			}
		}
	}

	@Override
	public void closeDialog() {
		// Only when checkResult has not run; the prompt can't be dismissed by touching outside or
		// by cancel, so the user must pick the positive or negative button.
		if (!activity.payPwdShown) {
			activity.dialog = new CircleDialog.Builder()
					.setCanceledOnTouchOutside(false)
					.setCancelable(false)
					.setText("确定退出付款？")
					.setPositive(activity.getString(R.string.dialog_btn_sure), new QrPayDismissFinishListener(this))
					.setNegative(activity.getString(R.string.dialog_btn_cancel), new QrPayDismissRefreshListener(this))
					.show(activity.getSupportFragmentManager());
		}
	}

}
