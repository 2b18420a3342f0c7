/*
 * Builds the tag views for one filter group and reports selection changes. Each value becomes an
 * inflated item_goods_filter_item view. Its text is the brand name for a FilterBean.BrandListsBean
 * or the string itself; null and other types return the view without setting its text. Selecting
 * or unselecting swaps the background and text color, then tells the adapter's listener both the
 * group position captured at construction and the tag's own position.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.FilterBean;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

class FilterTagAdapter extends TagAdapter2 {
    /**
     * Index of this filter group in GoodsFilterAdapter; separate from the tag position parameters
     * that the methods below receive.
     */
    private final int position;
    final GoodsFilterAdapter adapter;

    public FilterTagAdapter(GoodsFilterAdapter adapter, List list, int position) {
        super(list);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View itemView = this.adapter.activity.getLayoutInflater().inflate(R.layout.item_goods_filter_item, parent, false);
        TextView valueView = itemView.findViewById(R.id.tv_value);
        if (o == null) {
            return itemView;
        }

        String value = "";
        if (o instanceof FilterBean.BrandListsBean) {
            FilterBean.BrandListsBean data = (FilterBean.BrandListsBean) o;
            value = data.getName();
        } else if (o instanceof String) {
            value = String.valueOf(o);
        } else {
            return itemView;
        }
        valueView.setText(value);
        return itemView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView textView;
        textView = view.findViewById(R.id.tv_value);
        textView.setBackgroundResource(R.drawable.store_filter_select);
        textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.white));
        // A null listener leaves only the styling change.
        if (this.adapter.listener != null) {
            this.adapter.listener.onTagSelected(this.position, position);
        }
    }

    @Override
    public void onUnselected(int position, View view) {
        super.onUnselected(position, view);
        TextView textView;
        textView = view.findViewById(R.id.tv_value);
        textView.setBackgroundResource(R.drawable.store_filter_normal);
        textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.text_color_tier_two));
        // Reports the same two indexes as onSelected, so the receiver can match deselection to an
        // earlier selection.
        if (this.adapter.listener != null) {
            this.adapter.listener.onTagUnselected(this.position, position);
        }
    }
}
