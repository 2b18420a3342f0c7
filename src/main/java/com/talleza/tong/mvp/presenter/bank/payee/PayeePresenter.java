/*
 * Runs the withdrawal screen. loadPayeeList fetches the user's bank cards into a LinearLayout
 * through PayeeListObserver. withdraw opens the pay password dialog, whose WithdrawPwdCallback
 * carries the user id, amount and chosen card. The user id comes from "id", with "0" when none is
 * stored.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.math.BigDecimal;

/**
 * FileName: PayeePresenter
 */
public class PayeePresenter extends BaseOperationPresenter implements Presenter
{
	final RxAppCompatActivity activity;

	ListDataView view;
	private final PreferenceHelper helper;


	/*
	创建自定义的Presenter
	 */
	PayeePresenter(Activity activity, PreferenceHelper helper)
	{
		this.activity = (RxAppCompatActivity) activity;
		this.helper = helper;
	}

	/**
	 * 提现接口请求
	 */
	public void withdraw(double cashPrice, UserBankBindData item)
	{
		//检查支付密码
		String userId = helper.getString("id", "0");
		// The dialog gets "SSG" as its subtitle and the amount as its added text. The amount is
		// converted from double to BigDecimal and formatted through FormatUtils.roundDecimal.
		showPayPwdInputDialog(activity, 4,
		                      new WithdrawPwdCallback(this, userId, cashPrice, item),
		                      userId, "SSG", (String) FormatUtils.roundDecimal(-1, 2, 2, new BigDecimal(cashPrice)));
	}

	public void loadPayeeList(LinearLayout containerLayout)
	{
		String userId = helper.getString("id", "0");
		// This is the same card request BankBindPresenter uses, rendered here as rows instead of a
		// RecyclerView.
		BaseRequestPresenter.convert(getServerApi(activity).getUserBanks(userId),
				new PayeeListObserver(this, containerLayout));
	}



	@Override
	public void attachView(BaseView view)
	{
		// The view must be a ListDataView, or the cast throws.
		this.view = (ListDataView) view;
	}

	@Override
	public void detachView()
	{

	}


}
