/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseItemDraggableAdapter), written from
 * the app's calls: its one subclass only binds rows (the drag is done by the app's own ItemTouchHelper), so this is
 * a BaseQuickAdapter. */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
