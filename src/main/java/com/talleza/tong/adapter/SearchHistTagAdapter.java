/*
 * Builds one tag view per keyword in a search-history group and reports a tapped keyword through
 * the outer adapter's listener.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

class SearchHistTagAdapter extends TagAdapter2<String> {
    final SearchHistAdapter outer;
    /**
     * SearchHistAdapter passes the same list as both datas and items, so positions from the parent
     * layout index straight into this list.
     */
    final List items;

    SearchHistTagAdapter(SearchHistAdapter outer, List datas, List items) {
        super(datas);
        this.outer = outer;
        this.items = items;
    }


    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View item = outer.activity.getLayoutInflater().inflate(R.layout.item_good_search_item, parent, false);
        TextView tvValue = item.findViewById(R.id.tv_value);
        tvValue.setText((CharSequence)items.get(position));
        return item;
    }

    @Override
    public void onSelected(int position, View view) {
        // The parent's selection handling runs first; the keyword is then sent as the list entry
        // at that position.
        super.onSelected(position, view);
        if (null != outer.listener) {
            outer.listener.onSelect((String)items.get(position));
        }
    }


}
