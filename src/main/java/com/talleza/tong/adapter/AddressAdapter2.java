/*
 * Binds address entries to address rows through BaseQuickAdapter. convert fills in the receiver
 * name, phone, a joined region-plus-street line and a default badge, then switches the row between
 * edit mode and select mode. The edit icon's clicks go to AddressItemClickListener2 and the row
 * body's clicks go to AddressSelectClickListener, and each is built with this adapter and the
 * bound item. The selectMode flag is read on every bind, so a change to it shows only on rows
 * bound afterwards.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;

import java.util.List;

public class AddressAdapter2 extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * The listener is not read in convert itself, but the click listeners receive this adapter and
     * can reach this package-visible field.
     */
    final AddressActionListener listener;
    private final List<AddressBean> addresses;
    boolean selectMode = false;

    public AddressAdapter2(List<AddressBean> data, AddressActionListener listener, boolean selectMode) {
        super(R.layout.layout_address, data);
        this.listener = listener;
        this.addresses = data;
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView nameView = helper.getView(R.id.tv_receiver_name);
        TextView mobileView = helper.getView(R.id.tv_receiver_tel);
        TextView addressView = helper.getView(R.id.tv_address);
        View editView = helper.getView(R.id.iv_edit);
        ImageView selectView = helper.getView(R.id.iv_select);
        View defaultView = helper.getView(R.id.tv_default);
        View contentView = helper.getView(R.id.ll_content);
        addresses.indexOf(item);
        AddressItemBean province = item.getProvince();
        AddressItemBean city = item.getCity();
        AddressItemBean district = item.getDistrict();
        AddressItemBean town = item.getTwon();
        // Each region level that is not null adds its name and a space, in the fixed order
        // province, city, district, town, and then the street text follows. For example, province
        // P, null city, district D, null town and street 12 Road give "P D 12 Road".
        StringBuilder builder = new StringBuilder();

        if (null != province) {
            builder.append(province.getName()).append(" ");
        }
        if (null != city) {
            builder.append(city.getName()).append(" ");
        }
        if (null != district) {
            builder.append(district.getName()).append(" ");
        }
        if (null != town) {
            builder.append(town.getName()).append(" ");
        }
        builder.append(item.getAddress());

        addressView.setText(builder.toString());
        // Only the value 1 marks the default address; any other value hides the badge.
        if (item.getIs_default() == 1) {
            defaultView.setVisibility(View.VISIBLE);
        } else {
            defaultView.setVisibility(View.GONE);
        }
        nameView.setText(item.getConsignee());
        mobileView.setText(item.getMobile());
        editView.setOnClickListener(new AddressItemClickListener2(this, item));

        if (selectMode) {
            selectView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
            // The icon follows the item's own isSelect flag, so the selection state lives in the
            // beans, not in this adapter.
            selectView.setImageResource(item.isSelect()? R.mipmap.ic_address_select : R.mipmap.ic_address_un_select);
        } else {
            editView.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.GONE);
        }

        contentView.setOnClickListener(new AddressSelectClickListener(this, item, selectView));
    }

    /**
     * Only convert reads this flag, so visible rows keep their look until they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
