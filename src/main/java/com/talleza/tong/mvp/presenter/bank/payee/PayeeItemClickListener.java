/*
 * Makes payee rows act as a single choice. A tapped row with a payee tag is checked and reported
 * through loadData(0, tag), and every other row in the owner's layout is unchecked.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import android.view.View;
import android.widget.CheckBox;

import com.talleza.tong.R;

class PayeeItemClickListener implements View.OnClickListener {
	final PayeeListObserver owner;

	PayeeItemClickListener(PayeeListObserver owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CheckBox checkBox = v.findViewById(R.id.checkBox);
		Object tag = v.getTag();
		// A row without a tag is not checked, but the other rows are still cleared.
		if (tag != null) {
			checkBox.setChecked(true);
			owner.presenter.view.loadData(0, tag);
		}

		int size = owner.layout.getChildCount();

		for (int i = 0; i < size; i++) {
			View childView = owner.layout.getChildAt(i);
			CheckBox otherCheckBox = childView.findViewById(R.id.checkBox);

			if (checkBox != otherCheckBox) {
				otherCheckBox.setChecked(false);
			}
		}
	}
}
