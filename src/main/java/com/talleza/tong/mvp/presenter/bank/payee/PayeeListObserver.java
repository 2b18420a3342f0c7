/*
 * Builds one checkbox row per bank card into the given LinearLayout for PayeePresenter. Each row
 * shows the card name, the card's last digits and its logo. The first row is selected and reported
 * to the view, and PayeeItemClickListener handles later taps.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

/**
 * 请求收款方列表
 */
class PayeeListObserver extends ApiSubscriber {
	final PayeePresenter presenter;
	final LinearLayout layout;

	PayeeListObserver(PayeePresenter presenter, LinearLayout layout) {
		this.presenter = presenter;
		this.layout = layout;
	}

	public void renderPayees(List<UserBankBindData> data) {
		// A null or empty list leaves any existing rows in place.
		if (data != null && data.size() > 0) {

			layout.removeAllViews();
			int size = data.size();
			for (int i = 0; i < size; i++) {
				UserBankBindData item = data.get(i);
				//添加条目
				View view = LayoutInflater.from(presenter.activity).inflate(R.layout
						.item_choose_file_path, null);
				// The tag holds the card, and PayeeItemClickListener reports it on tap.
				view.setTag(item);

				TextView textView = view.findViewById(R.id.tvFileDir);
				textView.setTextSize(15f);
				textView.setText(item.getName());

				TextView cardName = view.findViewById(R.id.tvFileDir_docText);
				cardName.setVisibility(View.VISIBLE);

				String cardNum = item.getCard_num().replaceAll(" ", "");
				// Spaces are removed and the last four characters are kept. "6222 0000 1234 5678"
				// becomes 16 characters, start 12, shown as "5678". A number shorter than four
				// gives an empty tail.
				int start = cardNum.length() >= 4 ? cardNum.length() - 4 : cardNum.length();
				cardName.setText(presenter.activity.getString(R.string.payee_cash_text20) + cardNum.substring(start));

				ImageView imageView = view.findViewById(R.id.imageView2);
				String logoImagePath = item.getLogo();
				ImageLoader.with(presenter.activity).load(logoImagePath).placeholder(R.mipmap.ic_launcher).into(imageView);

				CheckBox checkBox = view.findViewById(R.id.checkBox);
				// The checkbox is not clickable itself, so the row click listener is the only way
				// to change the choice.
				checkBox.setClickable(false);
				if (0 == i) {//默认选中第一个
					checkBox.setChecked(true);
					// The first card is reported during the loop, before the remaining rows are
					// added.
					presenter.view.loadData(0, item);
				}
				layout.addView(view);
				view.setOnClickListener(new PayeeItemClickListener(this));

			}
		}
	}

	@Override
	public void onError(Throwable t) {
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onNext(Object o) {
		renderPayees((List<UserBankBindData>) o);
	}
}
