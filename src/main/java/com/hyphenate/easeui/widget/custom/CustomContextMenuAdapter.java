/*
 * Backs a vertical list of context-menu rows: each title string becomes one row showing its text,
 * with a divider under every row except the last. A tap on a row reports its position and title to
 * the listener given at construction. Titles are read straight from the array passed in, and count
 * is fixed when the adapter is built.
 */
package com.hyphenate.easeui.widget.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class CustomContextMenuAdapter extends RecyclerView.Adapter<CustomContextMenuAdapter.MenuItemViewHolder> {

    private Context mContext;
    /**
     * Row count captured at construction and used only to hide the last row's divider, so it does
     * not follow later changes to the array.
     */
    private int count = 0;
    private String[] titles;

    MenuItemSelectedListener menuItemSelectedListener;

    public CustomContextMenuAdapter(Context context, String[] titles,
                                    MenuItemSelectedListener listener) {
        this.titles = titles;
        this.mContext = context;
        count = this.titles == null ? 0 : this.titles.length;
        menuItemSelectedListener = listener;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, final int position) {
        final String title = titles[position];
        holder.tvContextMenuItem.setText(title);
        // With 3 titles count is 3, so position 2 hides its divider while positions 0 and 1 show
        // it.
        holder.divider.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuItemSelectedListener != null) {
                    menuItemSelectedListener.onSelected(position, title);
                }
            }
        });
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater applies no layout parameters from the row's
        // root.
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_chat_list_context_menu, null, false);
        CustomContextMenuAdapter.MenuItemViewHolder holder = new CustomContextMenuAdapter.MenuItemViewHolder(v);
        return holder;
    }

    class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvContextMenuItem;
        View divider;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            tvContextMenuItem = itemView.findViewById(R.id.title_context_menu);
            divider = itemView.findViewById(R.id.divider_context_menu);
        }

    }

    public interface MenuItemSelectedListener {
        void onSelected(int position, String title);
    }
}
