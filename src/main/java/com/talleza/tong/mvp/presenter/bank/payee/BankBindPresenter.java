/*
 * Presents the user's bound bank cards. loadBankList fetches them, and BankListObserver fills the
 * RecyclerView or shows the empty layout and stores bankList. unbindBank posts a removal, and
 * ReloadObserver then asks view to reload. Both read the user id from "id", with "0" when none is
 * stored.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankBindPresenter extends BaseOperationPresenter implements Presenter {

	final RxAppCompatActivity activity;

	ListDataView view;
	private final PreferenceHelper helper;

	/**
	 * Replaced with a new list by BankListObserver on each non-empty response.
	 */
	List<Object> bankList;


	/*
	创建自定义的Presenter
	 */
	BankBindPresenter(Activity activity, PreferenceHelper helper)
	{
		// Throws ClassCastException unless the activity is an RxAppCompatActivity.
		this.activity = (RxAppCompatActivity) activity;
		this.helper = helper;
	}

	public void loadBankList(RecyclerView listView, LinearLayout llNoData) {
		String userId = helper.getString("id", "0");
		BaseRequestPresenter.convert(getServerApi(activity).getUserBanks(userId),
				new BankListObserver(this, llNoData, listView));

	}


	/**
	 * 解绑银行卡
	 */
	public void unbindBank(final String bankId, String payPwd) {
		String userId = helper.getString("id", "0");
		// The removal sends user_id, id (the card id) and pay_pwd.
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("user_id", userId);
		paramMap.put("id", bankId);
		paramMap.put("pay_pwd", payPwd);
		convert(getServerApi(activity).removeUserBank(paramMap), new ReloadObserver(this));
	}


	@Override
	public void attachView(BaseView view) {
		// The view must be a ListDataView, or the cast throws. The observers use view, so attach
		// before loading.
		this.view = (ListDataView) view;
	}

	@Override
	public void detachView() {

	}


}
