/*
 * Tag adapter for search keywords in a flow layout: each tag inflates a search item view showing
 * the string at its position, and selecting a tag opens the store list for that keyword.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.TagAdapter2;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

class SearchKeywordAdapter extends TagAdapter2<String> {

    final StoreSearchActivity activity;
    final List items;

    SearchKeywordAdapter(StoreSearchActivity activity, List datas, List items) {
        super(datas);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(FlowLayout parent, int position, String choose) {// 设置显示布局界面
        View convertView = activity.getLayoutInflater().inflate(R.layout.item_good_search_item,
                parent, false);
        TextView tv = convertView.findViewById(R.id.tv_value);
        // Labels come from items, not from the datas passed to the superclass, so both lists must
        // share size and order.
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);

        activity.openStoreList((String) items.get(position));
    }
}
