/*
 * Feeds a grid RecyclerView of home tabs in which list position 7 is a full-width center row
 * instead of a tab. getItemViewType, the span lookup, onCreateViewHolder and onBindViewHolder all
 * key on position 7, so whatever tabs holds at index 7 is never drawn, and with seven or fewer
 * tabs there is no center row. Tabs are bound with an icon, a name picked by language, and add and
 * clear markers driven by two flags. When a drag move is reported, onItemMove reorders the
 * caller's list in place and tells the view which rows moved, including the row pushed into slot
 * 7.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.util.drag.OnItemMoveListener;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.List;

public class HomeTabEditAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    private final Context context;
    /**
     * The caller's list, held as given; onItemMove reorders it in place, so the caller sees the
     * new order.
     */
    private List<HomeTabItem> tabs;
    private LayoutInflater inflater;
    private boolean editMode;
    /**
     * Read by HomeTabEditClickListener when a tab is tapped; null means taps do nothing.
     */
    OnTabItemClickListener onItemClickListener;

    private boolean showAddIcon;

    final com.chad.library.adapter.base.listener.OnItemDragListener dragListener;
    android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper;

    public HomeTabEditAdapter2(final Context context,
                               android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper,
                               List<HomeTabItem> tabs,
                               com.chad.library.adapter.base.listener.OnItemDragListener dragListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.tabs = tabs;
        this.dragListener = dragListener;
    }

    public void setOnItemClickListener(OnTabItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the flag; visible rows show the clear marker once they are bound again, so the
     * caller has to trigger a rebind.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }



    @Override
    public int getItemCount() {
        if (tabs != null) {
            return tabs.size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Must agree with HomeTabSpanSizeLookup and onBindViewHolder, which also treat position 7
        // as the center row.
        if (position == 7) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requires the RecyclerView to already use a GridLayoutManager; any other layout manager
        // fails this cast.
        GridLayoutManager m = (GridLayoutManager) recyclerView.getLayoutManager();

        m.setSpanSizeLookup(new HomeTabSpanSizeLookup(this, m));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(position==7){
            return;
        }
        if (holder instanceof HomeTabViewHolder) {
            HomeTabViewHolder holderItem = (HomeTabViewHolder) holder;

            HomeTabItem item = tabs.get(position);

            // An item with id 9999 shows the bundled more icon instead of loading its logo.
            if (item.getId()==9999){
                ImageLoader.with(context).load(Integer.valueOf(R.mipmap.ic_home_tab_more))
                        .placeholder(R.mipmap.holder_bg_store_goods)
                        .into(holderItem.iconView);
            } else {
                ImageLoader.with(context).load(item.getLogo())
                        .placeholder(R.mipmap.holder_bg_store_goods)
                        .into(holderItem.iconView);
            }

            PreferenceHelper helper = new PreferenceHelper(context);
            // A PreferenceHelper is read on every bind; an empty or "zh" value shows the name, any
            // other value shows en_name.
            String language = helper.getString("multi_language", "zh");
            if (TextUtils.isEmpty(language) || "zh".equals(language)) {
                holderItem.nameView.setText(item.getName());
            } else {
                holderItem.nameView.setText(item.getEn_name());
            }
            // Both markers are hidden first because holders are recycled and would otherwise keep
            // the previous tab's markers.
            holderItem.clearView.setVisibility(View.GONE);
            holderItem.addView.setVisibility(View.GONE);

            // 是否显示添加加号
            if(showAddIcon){
                holderItem.addView.setVisibility(View.VISIBLE);
            }

            //是否在编辑模式
            if(editMode){
                holderItem.clearView.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                View editCenterView = inflater.inflate(R.layout.activity_tab_edit_center, parent, false);
                EditCenterViewHolder centerHolder = new EditCenterViewHolder(this, editCenterView);
                return centerHolder;
            case 1:
                View itemView = inflater.inflate(R.layout.item_home_tab, parent, false);
                HomeTabViewHolder holder = new HomeTabViewHolder(this, itemView);
                // Listeners are attached once per holder and read its position at tap time, so
                // they stay correct after recycling and moves.
                holder.contentView.setOnClickListener(new HomeTabEditClickListener(this, holder));
                holder.contentView.setOnLongClickListener(new HomeTabEditLongClickListener(this, holder));
                return holder;
        }
        return null;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        HomeTabItem item = tabs.get(fromPosition);
        tabs.remove(fromPosition);

        // Offset of the center item's old position when an item is dragged across it
        int addOffset = 0;
        if(fromPosition<=7 && toPosition<=7){
            addOffset = 0;
        } else if(fromPosition>7 && toPosition<7){
            addOffset = -1;
        } else if(fromPosition<7 && toPosition>7){
            addOffset = 1;
        }

        tabs.add(toPosition, item);

        if(tabs.size()>7){
            // Reports the row pushed into slot 7: dragging 10 to 3 gives offset -1 and a move from
            // 6 to 7, dragging 2 to 9 gives +1 and 8 to 7, and a drag within 0 to 7 reports 7 to
            // 7. The size check skips this when there is no index 7.
            notifyItemMoved(7+addOffset, 7);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

}
