/*
 * Drives the change-phone screen: it sends verification codes to the current and the new phone,
 * restores their resend countdowns, and submits the change. Each send saves its own timestamp in
 * preferences, and restoreCodeCountdown later turns that timestamp into the seconds left on the
 * view. resetPhone validates the inputs, builds one request map and hands the server response to
 * ResetPhoneSubscriber, which reads the activity field.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;
import android.widget.Toast;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet.MarketPresenter;
import com.talleza.tong.mvp.views.mine.ShareTabListener;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPhoneActivity;
import com.talleza.tong.util.ToastUtil;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

public class ResetPhonePresenter extends BaseOperationPresenter implements MarketPresenter {

	/**
	 * Package-visible so ResetPhoneSubscriber can show toasts and start the next screen from it.
	 */
	final ReSetPhoneActivity activity;
	/**
	 * Holds the code timestamps and the user id across screen restarts.
	 */
	private final PreferenceHelper preferences;
	/**
	 * Set only by attachView, so restoreCodeCountdown needs the view attached first.
	 */
	private ShareTabListener      mView;

	public ResetPhonePresenter(Activity context, PreferenceHelper preferences) {
		activity = (ReSetPhoneActivity) context;
		this.preferences = preferences;
	}

	@Override
	public void attachView(BaseView view) {
		mView = (ShareTabListener) view;
	}

	/**
	 * Resumes the countdowns of verification codes requested less than a minute ago.
	 */
	public void restoreCodeCountdown() {
		int oldContinue = 60;
		// With no stored time the default of -1 makes the difference about the whole epoch, so no
		// countdown resumes.
		long time1 = preferences.getLong("last_old_phone_code_time", -1);
		long currentTimeMillis = System.currentTimeMillis();
		long timeDiff = currentTimeMillis - time1;
		if (timeDiff <= 60 * 1000) {
			// Example: a code sent 15000 ms ago gives 60 - 15 = 45 seconds left.
			oldContinue = 60 - ((int) (timeDiff / 1000));
			mView.onItemSelected(oldContinue);
		}
		// Same calculation for the new phone's code, reported through onItemCleared instead of
		// onItemSelected.
		long time2 = preferences.getLong("last_new_phone_code_time", -1);
		long timeDiff2 = currentTimeMillis - time2;
		if (timeDiff2 <= 60 * 1000) {
			oldContinue = 60 - ((int) (timeDiff2 / 1000));
			mView.onItemCleared(oldContinue);
		}
	}

	@Override
	public void detachView() {

	}

	public void sendOldPhoneCode() {
		// Stored under the key restoreCodeCountdown reads, so a recreated screen can resume the
		// wait.
		preferences.putValue("last_old_phone_code_time", System.currentTimeMillis());
		UserDataEntity dataEntity = UserInfoHelper.getInstance(activity).getUserData();
		// Without cached user data there is no current number to send the code to.
		if (dataEntity == null) {
			return;
		}
		String phone = dataEntity.getTel();
		getSmsCode(activity, activity, "", phone, null, 3);
	}

	/**
	 * An empty number only shows a toast; no timestamp is stored and no code is requested.
	 */
	public void sendNewPhoneCode(String country, String phone) {
		if (FormatUtils.isEmpty(phone)) {
			ToastUtil.show(activity, R.string.reset_phone_empty2, Toast.LENGTH_SHORT);
			return;
		}
		preferences.putValue("last_new_phone_code_time", System.currentTimeMillis());
		getSmsCode(activity, activity, country, phone, null, 3);
	}

	/**
	 * mSmsCode is the code sent to the current phone and mSmsCode2 the one sent to the new phone,
	 * matching old_verify_code and verify_code below.
	 */
	public void resetPhone(String mSmsCode, String walletPwd, String countryCode, String phone, String mSmsCode2) {
		// Checks run in order and the first empty field shows its toast and returns, so no request
		// is sent.
		if (FormatUtils.isEmpty(mSmsCode)) {
			ToastUtil.show(activity, R.string.reset_phone_empty1, Toast.LENGTH_SHORT);
			return;
		}
		if (FormatUtils.isEmpty(mSmsCode2)) {
			ToastUtil.show(activity, R.string.reset_phone_empty2, Toast.LENGTH_SHORT);
			return;
		}
		if (FormatUtils.isEmpty(phone)) {
			ToastUtil.show(activity, R.string.reset_phone_empty2, Toast.LENGTH_SHORT);
			return;
		}
		if (FormatUtils.isEmpty(walletPwd)) {
			ToastUtil.show(activity, R.string.import_wallet_toast2, Toast.LENGTH_SHORT);
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("old_verify_code", mSmsCode);
		map.put("pay_pwd", walletPwd);
		// A missing stored id is sent as "0".
		map.put("user_id", preferences.getString("id", "0"));
		// Example: country code "1" and phone "5550100" give "0015550100".
		map.put("tel", "00" + countryCode + phone);
		map.put("verify_code", mSmsCode2);
		convert(getServerApi(activity).changeTel(map), new ResetPhoneSubscriber(this));
	}
}
