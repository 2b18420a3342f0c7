/*
 * Fills the bank card list for BankBindPresenter. onNext casts the response to a card list, and
 * showBankList either swaps in a new adapter or shows the empty layout. onError clears the list,
 * shows the empty layout and toasts the message. It reads the presenter's activity and view and
 * writes its bankList.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表
 */
class BankListObserver extends ApiSubscriber {

	final BankBindPresenter presenter;
	final LinearLayout layout;
	final RecyclerView recyclerView;

	BankListObserver(BankBindPresenter presenter, LinearLayout layout, RecyclerView recyclerView) {
		this.presenter = presenter;
		this.layout = layout;
		this.recyclerView = recyclerView;
	}

	/**
	 * A null or empty list clears the current adapter and shows the empty layout. A
	 * non-empty list gets a new copy and a new adapter.
	 */
	public void showBankList(List<UserBankBindData> data) {
		if (data == null || data.size() <= 0) {
			AssetListAdapter adapter = (AssetListAdapter) recyclerView.getAdapter();
			if (null != adapter) {
				adapter.setNewData(null);
				adapter.notifyDataSetChanged();
			}
			layout.setVisibility(View.VISIBLE);

		} else {
			layout.setVisibility(View.GONE);
			presenter.bankList = new ArrayList<>();
			presenter.bankList.addAll(data);

			// The adapter wraps presenter.bankList, so that list is the one displayed.
			AssetListAdapter mAdapter = new AssetListAdapter(R.layout.item_bank_bind_list, presenter.bankList, 6);
			recyclerView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onError(Throwable t) {

		// The current adapter is cast to AssetListAdapter and cleared only if one is set.
		AssetListAdapter adapter = (AssetListAdapter) recyclerView.getAdapter();
		if(null != adapter ) {
			adapter.setNewData(null);
			adapter.notifyDataSetChanged();
		}

		String msg = t.getMessage();

		// A message equal to the base_text_data1 string gives no toast. A null message is still
		// passed to showToast.
		if (!presenter.activity.getString(R.string.base_text_data1).equals(msg)) {
			presenter.view.showToast(msg);
		}

		layout.setVisibility(View.VISIBLE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onNext(Object o) {
		// A payload that is not a list throws ClassCastException.
		showBankList((List<UserBankBindData>) o);
	}
}
