/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseQuickAdapter), written from the
 * app's calls: a RecyclerView adapter over a list that inflates one row layout per item and hands it to convert(),
 * with an optional header row, footer row and empty-list row, and item / child click listeners. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // View types of the rows that are not items; items use their own types (0 unless a subclass says).
    private static final int ROW_HEADER = -101;
    private static final int ROW_FOOTER = -102;
    private static final int ROW_EMPTY = -103;
    private static final int ROW_BLANK = -104;

    /** The list's context, known once the adapter is set on its RecyclerView. The app's listener classes read it. */
    public Context mContext;
    protected List<T> mData;
    private final int rowLayout;

    // The header and footer views stack in one vertical row each; the empty view fills one row.
    private LinearLayout headerRow;
    private LinearLayout footerRow;
    private FrameLayout emptyRow;
    private boolean headerWithEmpty;
    private boolean footerWithEmpty;

    private OnItemClickListener itemClickListener;
    OnItemChildClickListener childClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.rowLayout = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one row's views from its item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at an index of the data (header not counted), or null past either end. */
    public T getItem(int index) {
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void addHeaderView(View view) {
        if (headerRow == null) {
            headerRow = stack(view.getContext());
        }
        moveInto(headerRow, view);
    }

    public void addFooterView(View view) {
        if (footerRow == null) {
            footerRow = stack(view.getContext());
        }
        moveInto(footerRow, view);
    }

    public void removeFooterView(View view) {
        if (footerRow != null && view.getParent() == footerRow) {
            footerRow.removeView(view);
            notifyDataSetChanged();
        }
    }

    /** Shown as the only item row while the data is empty. */
    public void setEmptyView(View view) {
        if (emptyRow == null) {
            emptyRow = new FrameLayout(view.getContext());
            emptyRow.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyRow.removeAllViews();
        moveInto(emptyRow, view);
    }

    /** Whether the header and the footer still show while the empty view does (by default they don't). */
    public void setHeaderFooterEmpty(boolean header, boolean footer) {
        headerWithEmpty = header;
        footerWithEmpty = footer;
    }

    public void setHeaderAndEmpty(boolean header) {
        headerWithEmpty = header;
    }

    private static LinearLayout stack(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void moveInto(ViewGroup row, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        row.addView(view);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && emptyRow != null && emptyRow.getChildCount() > 0;
    }

    private boolean showsHeader() {
        return headerRow != null && headerRow.getChildCount() > 0 && (headerWithEmpty || !showsEmpty());
    }

    private boolean showsFooter() {
        return footerRow != null && footerRow.getChildCount() > 0 && (footerWithEmpty || !showsEmpty());
    }

    /** The data index shown at an adapter position. */
    int indexAt(int position) {
        return showsHeader() ? position - 1 : position;
    }

    /** The view type of the item at a data index. */
    int itemType(int index) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return (showsHeader() ? 1 : 0) + (showsEmpty() ? 1 : mData.size()) + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsHeader() && position == 0) {
            return ROW_HEADER;
        }
        int index = indexAt(position);
        int rows = showsEmpty() ? 1 : mData.size();
        if (index < rows) {
            return showsEmpty() ? ROW_EMPTY : itemType(index);
        }
        // Past the items: the footer, or a blank row for an adapter that counts more rows than it holds.
        return index == rows && showsFooter() ? ROW_FOOTER : ROW_BLANK;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // In a grid the header, footer and empty rows take the whole width.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) < 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROW_HEADER:
                return holderOf(headerRow);
            case ROW_FOOTER:
                return holderOf(footerRow);
            case ROW_EMPTY:
                return holderOf(emptyRow);
            case ROW_BLANK:
                return holderOf(new View(parent.getContext()));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    /** The holder of an item row of the given type: the adapter's row layout, inflated. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return holderOf(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K holderOf(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() < 0) {
            return;
        }
        holder.adapter = this;
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = indexAt(holder.getAdapterPosition());
                    if (itemClickListener != null && index >= 0) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, index);
                    }
                }
            });
        }
        convert(holder, getItem(indexAt(position)));
    }
}
