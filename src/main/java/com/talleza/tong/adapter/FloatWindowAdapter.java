/*
 * Binds text labels into rows where one fixed position is marked with a visible indicator and the
 * selected text color, while every other row shows gray text and hides its indicator.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;

import java.util.List;

public class FloatWindowAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private int indicatorMode;
    private List items;
 /**
  * Index of the highlighted row, set only by the constructor; nothing here changes it afterwards.
  */
 private int selectedPosition=0 ;
    public FloatWindowAdapter(int layoutResId, List items, int indicatorMode,int selectedPosition) {
        super(layoutResId, items);
        this.indicatorMode = indicatorMode;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TextView textView = helper.getView(R.id.item_float_window_leb);
        View viewBottom = helper.getView(R.id.item_float_window_indicator);
        // Each item must be a String, since it is cast directly before display.
        textView.setText((String) item);

        // With selectedPosition 2, only the holder whose adapter position is 2 (the third row)
        // gets the indicator and the blue-market color.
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
