/*
 * Binds each SimpleTextBean of a list into a selectable row, showing its name beside a checked or
 * unchecked image chosen from the bean's check flag.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.SimpleTextBean;

import java.util.List;

public class AddressCodeAdapter extends BaseQuickAdapter<SimpleTextBean, com.chad.library.adapter.base.BaseViewHolder> {
    public AddressCodeAdapter(List<SimpleTextBean> list) {
        super(R.layout.item_dialog_address_code_select, list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SimpleTextBean item) {

        TextView tvCode = helper.getView(R.id.tv_area_code);
        ImageView ivStatu = helper.getView(R.id.iv_status);
        tvCode.setText(item.getName());
        // The image is set on every bind, in both states, so a recycled row never keeps the mark
        // of the item it showed before.
        ivStatu.setImageResource(item.isCheck()?
                R.mipmap.ic_store_address_checked:R.mipmap.ic_store_address_un_check);
    }
}
