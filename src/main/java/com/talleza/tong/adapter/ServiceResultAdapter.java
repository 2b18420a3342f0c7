/*
 * Shows each result string as a row prefixed with four tab characters.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;

import java.util.List;

public class ServiceResultAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

    public ServiceResultAdapter(List<String> list) {
        super(R.layout.item_service_result, list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
        TextView tvResult = helper.getView(R.id.tv_result);
        tvResult.setText(String.valueOf("\t\t\t\t" + item));
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the position alone, via the hash of its decimal text.
        return String.valueOf(position).hashCode();
    }
}
