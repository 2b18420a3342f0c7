/*
 * Binds address entries into rows that together draw one vertical line: a row's position picks a
 * top, middle or bottom line image and matching text gravity, and a checked entry uses the theme
 * color. The list given to the constructor is kept to find each row's position. Taps on a row's
 * content area go to an AddressItemClickListener3 built with this adapter and the entry.
 */
package com.talleza.tong.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.util.OnAddressItemClickListener;

import java.util.List;

public class AddressSelectAdapter extends BaseQuickAdapter<AddressItemBean, BaseViewHolder> {
    final OnAddressItemClickListener clickListener;
    private final List<AddressItemBean> addresses;
    public AddressSelectAdapter(List<AddressItemBean> list, OnAddressItemClickListener listener) {
        super(R.layout.item_address_select, list);
        this.clickListener=listener;
        this.addresses=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemBean item) {
        // The position comes from an equals-based search, so entries that are equal all get the
        // index of the first match.
        int indexOf = addresses.indexOf(item);
        TextView tv_cityName = helper.getView(R.id.tv_city_name);
        View ll_content = helper.getView(R.id.ll_content);

        ImageView iv_line = helper.getView(R.id.iv_line);
        tv_cityName.setText(item.getName());
        int gravity ;
        // Index 0 is tested first, so a one-entry list shows the top image and not the bottom one.
        if (indexOf==0){
            iv_line.setImageResource(R.mipmap.ic_address_top);
            gravity = Gravity.TOP;
        }else if(indexOf==addresses.size()-1){
            iv_line.setImageResource(R.mipmap.ic_address_bottom);
            gravity = Gravity.BOTTOM;
        }else{
            iv_line.setImageResource(R.mipmap.ic_address_center);
            gravity = Gravity.CENTER_VERTICAL;
        }
        tv_cityName.setGravity(gravity);
        tv_cityName.setTextColor(item.isChecked()?
                mContext.getResources().getColor(R.color.store_theme_color):
                mContext.getResources().getColor(R.color.color_store_menu));

        ll_content.setOnClickListener(new AddressItemClickListener3(this, item));

    }
}
