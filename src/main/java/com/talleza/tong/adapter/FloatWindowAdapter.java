package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;

import java.util.List;

public class FloatWindowAdapter extends c_2<Object, q> {
    private int indicatorMode;
    private List items;
 private int selectedPosition=0 ;
    public FloatWindowAdapter(int layoutResId, List items, int indicatorMode,int selectedPosition) {
        super(layoutResId, items);
        this.indicatorMode = indicatorMode;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void a(q helper, Object item) {
        TextView textView = (TextView) helper.b(R.id.item_float_window_leb);
        View viewBottom = helper.b(R.id.item_float_window_indicator);
        textView.setText((String) item);

        if ((helper.getAdapterPosition()) == selectedPosition) {
            viewBottom.setVisibility(View.VISIBLE);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue_market_leb_text_select));
        } else {
            viewBottom.setVisibility(View.GONE);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.gray_market_text));
        }
        switch (indicatorMode) {
        }
    }
}
