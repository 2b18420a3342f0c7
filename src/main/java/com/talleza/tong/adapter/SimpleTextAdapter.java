/*
 * Shows each SimpleTextBean as one dialog_simple_text row, binding only its name into tv_value;
 * other bean fields are not shown.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.SimpleTextBean;

import java.util.List;

public class SimpleTextAdapter extends BaseQuickAdapter<SimpleTextBean, BaseViewHolder> {

    public SimpleTextAdapter(List<SimpleTextBean> datas) {
        super(R.layout.dialog_simple_text, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleTextBean item) {
        TextView textView = helper.getView(R.id.tv_value);
        // A null name shows as an empty row, since TextView treats null text as empty.
        textView.setText(item.getName());
    }
}
