package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CountryCodeBean;

import java.util.List;
import java.util.Locale;

/**
 * One country code choice per row: the country's name in the app language with its code, and
 * the check mark of the selected one.
 */
public class CountryCodeAdapter extends BaseQuickAdapter<CountryCodeBean, BaseViewHolder> {
    public CountryCodeAdapter(List<CountryCodeBean> list) {
        super(R.layout.item_dialog_address_code_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryCodeBean item) {
        String name = "zh".equals(Locale.getDefault().getLanguage()) ? item.getZn_name() : item.getEn_name();
        helper.setText(R.id.tv_area_code, name + " +" + item.getCountry_code());
        ImageView ivStatus = helper.getView(R.id.iv_status);
        ivStatus.setImageResource(item.isSelect() ?
                R.mipmap.ic_store_address_checked : R.mipmap.ic_store_address_un_check);
    }
}
