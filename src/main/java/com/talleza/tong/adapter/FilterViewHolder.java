/*
 * Holds the views of one filter group row: the title, the tag flow layout, the expand label and
 * its status icon. The fields are package-visible so FilterExpandClickListener and
 * ToggleVisibilityRunnable can change them directly.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.TagFlowLayout;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TagFlowLayout tagLayout;
    TextView expandView;
    ImageView statusView;
    final GoodsFilterAdapter adapter;

    public FilterViewHolder(GoodsFilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.tv_title);
        this.tagLayout = itemView.findViewById(R.id.fl_filter);
        this.expandView = itemView.findViewById(R.id.tv_all);
        this.statusView = itemView.findViewById(R.id.iv_status);
    }
}
