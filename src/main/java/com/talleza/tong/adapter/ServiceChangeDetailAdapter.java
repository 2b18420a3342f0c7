/*
 * Shows each inner list of strings as one row of space-joined text.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;

import java.util.List;

public class ServiceChangeDetailAdapter extends BaseQuickAdapter<List<String>, com.chad.library.adapter.base.BaseViewHolder> {
    public ServiceChangeDetailAdapter(List<List<String>> list) {
        super(R.layout.item_service_change_detail_layout, list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, List<String> item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        // Each string is followed by a space, so ["a","b"] becomes "a b " with a trailing space,
        // and an empty list gives empty text.
        StringBuilder stringBuilder = new StringBuilder();
        for (String type : item) {
            stringBuilder.append(type);
            stringBuilder.append(" ");
        }
        tvValue.setText(stringBuilder);
    }

}
