/*
 * Binds each AddressItemBean to an item_address_hot row, putting its name in the city text view
 * and making the content container clickable. The stored listener is not called here; each click
 * is handled by an AddressHotClickListener that is given this adapter and the row's item.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.util.OnAddressItemClickListener;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressItemBean, BaseViewHolder> {
    final OnAddressItemClickListener listener;

    public AddressAdapter(List<AddressItemBean> data, OnAddressItemClickListener listener) {
        super(R.layout.item_address_hot, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemBean item) {
        TextView cityName = helper.getView(R.id.tv_city_name);
        View contentView = helper.getView(R.id.ll_content);

        cityName.setText(item.getName());
        // A new listener is made on every bind so that a click on a recycled row carries the item
        // now bound to it, not one bound earlier.
        contentView.setOnClickListener(new AddressHotClickListener(this, item));
    }
}
