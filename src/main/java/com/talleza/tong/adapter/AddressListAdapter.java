/*
 * Binds each address item to a row showing its name, a check mark when it is checked, and an index
 * letter taken from the Pinyin of the name's first character. The letter is shown on the first row
 * and wherever it differs from the previous item's letter, so consecutive names sharing an initial
 * sit under one visible letter. Row positions come from indexOf on the list passed to the
 * constructor, not from the view holder. Taps on the row content go to an AddressItemClickListener
 * built from this adapter and the bound item.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.promeg.pinyinhelper.Pinyin;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.util.OnAddressItemClickListener;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressItemBean, BaseViewHolder> {
   final OnAddressItemClickListener listener;
    private final List<AddressItemBean> addresses;

    public AddressListAdapter(List<AddressItemBean> data, OnAddressItemClickListener listener) {
        super(R.layout.item_address_genera, data);
        this.listener = listener;
        this.addresses = data;
    }

    /**
     * Returns the upper-cased first letter of Pinyin.toPinyin for the name's first character. Returns "" for
     * a null item, an empty name, "暂不选择", or a first character that Pinyin.isChinese rejects.
     */
    private String getInitialLetter(AddressItemBean item) {
        if (item == null || TextUtils.isEmpty(item.getName())
                || item.getName().length() <= 0
                || "暂不选择".equals(item.getName())) {
            return "";
        }
        if (!Pinyin.isChinese(item.getName().charAt(0))) {
            return "";
        }
        String py = Pinyin.toPinyin(item.getName().charAt(0));
        if (!TextUtils.isEmpty(py) && py.length() > 0) {
            // Only the first character of the syllable is kept and upper-cased.
            return py.substring(0, 1).toUpperCase();
        } else {
            return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemBean item) {
        // indexOf matches by equals, so equal items all resolve to the earliest index.
        int position = addresses.indexOf(item);
        TextView tv_city_name_py = helper.getView(R.id.tv_city_name_py);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        ImageView iv_select_status = helper.getView(R.id.iv_select_status);
        View ll_content = helper.getView(R.id.ll_content);
        tv_city_name.setText(item.getName());
        String py = getInitialLetter(item);
        tv_city_name_py.setText(py);
        // Example: names "北京", "保定", "成都" give B, B, C. Row 0 shows B, row 1 hides its B, and row
        // 2 shows C. INVISIBLE keeps the letter's space, so the names stay aligned.
        if (position != 0) {
            if (!getInitialLetter(addresses.get(position - 1)).equals(py)) {
                tv_city_name_py.setVisibility(View.VISIBLE);
            } else {
                tv_city_name_py.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_city_name_py.setVisibility(View.VISIBLE);
        }
        if (item.isChecked()) {
            iv_select_status.setVisibility(View.VISIBLE);
        } else {
            iv_select_status.setVisibility(View.INVISIBLE);
        }
        ll_content.setOnClickListener(new AddressItemClickListener(this, item));
    }
}
