/*
 * Backs a popup list of names from a fixed string array, highlighting the entry at selectedIndex
 * with a visible line and the select color. Rows reuse their views through a KLinePopupViewHolder
 * stored in the view tag. Each row gets a KLinePopupClickListener that, on a tap, moves
 * selectedIndex, refreshes the list and tells the OnKLinePopupSelectListener.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talleza.tong.R;

/**
 * <p>描述：周期K线 底部下拉框</p>
 */

public class KLinePopupAdapter extends BaseAdapter {

    private final Context context;

    private final String[] names;

    /**
     * Package-private so KLinePopupClickListener can update it on a tap.
     */
    int selectedIndex;

    final OnKLinePopupSelectListener listener;

    public KLinePopupAdapter(Context context,
                             String[] names,
                             int selectedIndex,
                             OnKLinePopupSelectListener listener) {
        this.context = context;
        this.names = names;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Only stores the index; the list shows it after the next notifyDataSetChanged or rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KLinePopupViewHolder holder = null;
        if (convertView == null) {
            holder = new KLinePopupViewHolder(this);
            // The context must be an Activity, since the inflater is taken from it.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.layout_popu_kline_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item);
            holder.lineView = convertView.findViewById(R.id.line);
            holder.contentView = convertView.findViewById(R.id.ll_content);

            convertView.setTag(holder);
        } else {
            holder = (KLinePopupViewHolder) convertView.getTag();
        }

        holder.nameView.setText(names[position]);
        // Both branches set visibility and color so a reused row never keeps the previous row's
        // highlight.
        if (selectedIndex == position) { // 被选中的
            holder.lineView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.blue_market_leb_text_select));
        } else {
            holder.lineView.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.n_gray_market_text));
        }


        // Not fast click
        holder.contentView.setOnClickListener(new KLinePopupClickListener(this, position));

        // A new listener is attached on every call, tying the tap to the position this row shows
        // now.
        return convertView;
    }
}
