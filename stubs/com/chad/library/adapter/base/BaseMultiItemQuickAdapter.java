/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseMultiItemQuickAdapter), written
 * from the app's calls: a BaseQuickAdapter whose item rows take the layout given by addItemType for the type each
 * item names. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layoutOfType = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layoutOfType.put(type, layoutResId);
    }

    @Override
    int itemType(int index) {
        return getItem(index).getItemType();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutOfType.get(viewType), parent, false));
    }
}
