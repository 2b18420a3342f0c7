/*
 * Lists filter groups, each a map with a "title" and a "value" list. Binding fills the title and
 * gives the group its own FilterTagAdapter. It then resets the expand tag to 0 and posts a
 * FilterLayoutRunnable so that the collapse check runs after the tags are laid out. After that,
 * the expand label toggles the group. Tag selection reaches the listener with the group position
 * and the tag position.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talleza.tong.R;

import java.util.List;
import java.util.Map;

public class GoodsFilterAdapter extends RecyclerView.Adapter {
    final Activity activity;
    final OnFilterTagSelectListener listener;
    private final List<Map<String, Object>> filters;

    public GoodsFilterAdapter(Activity activity, List<Map<String, Object>> filters, OnFilterTagSelectListener listener) {
        this.activity = activity;
        this.filters = filters;
        this.listener = listener;
    }

    public FilterViewHolder createFilterHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_goods_filter, parent, false));
    }

    public void bindFilterHolder(FilterViewHolder holder, int position) {
        Map<String, Object> filter = this.filters.get(position);
        String title = String.valueOf(filter.get("title"));
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }

        // The list is handed to the tag adapter as is; elements that are neither a brand bean nor
        // a string get a view with no text set.
        List values = (List) filter.get("value");
        FilterTagAdapter adapter = new FilterTagAdapter(this, values, position);
        holder.tagLayout.setAdapter(adapter);

        // Reset on every bind so that a recycled holder starts in the collapsed state before the
        // posted check decides whether the expand label is needed.
        holder.expandView.setTag(0);
        holder.tagLayout.post(new FilterLayoutRunnable(this, holder));
        holder.expandView.setOnClickListener(new FilterExpandClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilterHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }
}
