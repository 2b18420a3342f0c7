/*
 * Lists draggable groups of home tabs. Each group row shows its name above a 4-column grid built
 * from a new HomeTabAdapter. Taps inside a grid go to HomeTabChildClickListener, which reads
 * editMode and listener from this adapter.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.model.home.HomeTabListBean;

import java.util.List;

public class HomeTabEditAdapter extends BaseItemDraggableAdapter<HomeTabListBean, BaseViewHolder> {
    
    
    /**
     * Read in two places: at bind time to set the inner adapter's add state, and at tap time by
     * the child listener.
     */
    boolean editMode;
    
    final OnTabItemActionListener listener;
    
    public HomeTabEditAdapter(List<HomeTabListBean> data, OnTabItemActionListener listener) {
        super(R.layout.activity_tab_edit_item, data);
        this.listener = listener;
    }
    
    
    @Override
    protected void convert(BaseViewHolder helper, HomeTabListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
        
        RecyclerView rcy = helper.getView(R.id.rv_item);
        rcy.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<HomeTabItem> tabList = item.getList();
        // A new inner adapter is made on each bind, so its add state always matches editMode as of
        // that bind.
        HomeTabAdapter adapter = new HomeTabAdapter(tabList);
        adapter.setShowAdd(editMode);
        rcy.setAdapter(adapter);
    
        adapter.setOnItemChildClickListener(new HomeTabChildClickListener(this, helper, tabList));
    }
    
    /**
     * Does not notify the adapter, so already-bound rows keep their old add state until the caller
     * refreshes them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    
}
