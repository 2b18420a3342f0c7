package com.talleza.tong.adapter;

import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.SimpleTextBean;

import java.util.List;

/**
 * Only each bean's name is shown, in tv_value of the dialog_simple_text row.
 */
public class SimpleTextAdapter extends c_2<SimpleTextBean, q> {

    public SimpleTextAdapter(List<SimpleTextBean> datas) {
        super(R.layout.dialog_simple_text, datas);
    }

    @Override
    protected void a(q helper, SimpleTextBean item) {
        TextView textView = (TextView) helper.b(R.id.tv_value);
        textView.setText(item.getName());
    }
}
