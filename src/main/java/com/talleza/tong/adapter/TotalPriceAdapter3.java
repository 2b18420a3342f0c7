/*
 * Shows per-currency total lines built from TotalPriceBean's unit, total price and freight fee.
 * The postage hint and the unit-prefixed fee are filled only when the adapter is created with
 * showFreight true.
 */
package com.talleza.tong.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.TotalPriceBean;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TotalPriceAdapter3 extends BaseQuickAdapter<TotalPriceBean, BaseViewHolder> {
	private final List<TotalPriceBean> beans;
	/**
	 * The flag is fixed for the adapter's lifetime, so either every row fills the hint and postage
	 * views or no row does. When it is false, those views keep what the layout gives them.
	 */
	private final boolean showFreight;

	public TotalPriceAdapter3(List<TotalPriceBean> list, boolean showFreight) {
		super(R.layout.item_total_price_detail, list);
		this.beans = list;
		this.showFreight = showFreight;
	}

	@Override
	protected void convert(BaseViewHolder helper, TotalPriceBean item) {
		beans.indexOf(item);
		TextView tv_unit = helper.getView(R.id.tv_unit);
		TextView tv_price = helper.getView(R.id.tv_price);
		TextView tv_hint = helper.getView(R.id.tv_hint);
		TextView tv_postage = helper.getView(R.id.tv_postage);
		tv_unit.setText(item.getUnit());
		tv_price.setText(item.getTotal_price());
		Log.e("=====", item.getUnit());
		if (showFreight) {
			String freightMoney = item.getFreight_fee() ;
			String hintString;
			{
				hintString = mContext.getString(R.string.store_cart_post_fee_hint_2);
				tv_hint.setText(hintString);
				tv_hint.setTextColor(mContext.getResources().getColor(R.color.color_store_menu));
			}
			// An empty or null freight fee shows as 0.
			if (TextUtils.isEmpty(freightMoney)) {
				freightMoney = "0";
			}
			
			String valueString = item.getUnit() + " " + freightMoney;
			SpannableString span = new SpannableString(valueString);
			// The span covers the unit and its trailing space; e.g. unit ABC makes the first four
			// characters 8dp in pixels while the fee keeps the default size.
			span.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8)), 0, item.getUnit().length() + 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);		
			tv_postage.setText(span);
		}
	}

	@Override
	public long getItemId(int position) {
		return String.valueOf(position).hashCode();
	}
}
