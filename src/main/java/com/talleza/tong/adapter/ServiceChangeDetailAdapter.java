package com.talleza.tong.adapter;

import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.talleza.tong.R;

import java.util.List;

/**
 * Each row joins one list of strings into a single line.
 */
public class ServiceChangeDetailAdapter extends c_2<List<String>, com.a.a.a.a.q> {
    public ServiceChangeDetailAdapter(List<List<String>> list) {
        super(R.layout.item_service_change_detail_layout, list);
    }

    @Override
    protected void a(com.a.a.a.a.q helper, List<String> item) {
        TextView tvValue = helper.b(R.id.tv_value);
        StringBuilder stringBuilder = new StringBuilder();
        // Every entry is followed by a space, so ["Red","L"] becomes "Red L " with a trailing
        // space.
        for (String type : item) {
            stringBuilder.append(type);
            stringBuilder.append(" ");
        }
        tvValue.setText(stringBuilder);
    }

}
