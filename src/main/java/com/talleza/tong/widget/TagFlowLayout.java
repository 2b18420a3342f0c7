/*
 * Shows the adapter's items as a flow of checkable tags. setAdapter and onDataChanged both clear
 * the selection and rebuild every child, wrapping each item view in a TagView container whose
 * child index equals the adapter position. selectedPositions records the checked positions, and
 * doSelect keeps it in step with each container's checked state under the maxSelectCount limit.
 * Every check or uncheck calls the adapter's onSelected or onUnselected hook so the item can
 * restyle its content view.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.adapter.OnDataChangedListener;
import com.talleza.tong.adapter.TagAdapter2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：每个标签由 TagAdapter2 提供，外面套一个可选中的 TagView；
 * 点击标签切换选中（最多 maxSelectCount 个，1 时为单选，<=0 不限）
 */
public class TagFlowLayout extends FlowLayout implements OnDataChangedListener {

    private TagAdapter2 adapter;
    /**
     * -1 or any value <= 0 means no limit; 1 switches doSelect to replace-the-previous single
     * choice.
     */
    private int maxSelectCount = -1;
    /**
     * Insertion order is kept so that, in single-select mode, the first element the iterator
     * returns is the one currently selected tag.
     */
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter2 adapter) {
        this.adapter = adapter;
        // Registering first means later data changes call onDataChanged, which rebuilds the
        // children the same way.
        adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // 改小后多出的选中项全部取消
        if (selectedPositions.size() > count && count > 0) {
            for (Integer position : selectedPositions) {
                // Works because changeAdapter adds exactly one container per adapter position, in
                // order.
                View child = getChildAt(position);
                if (child instanceof TagView) {
                    setChildUnChecked(position, (TagView) child);
                }
            }
            selectedPositions.clear();
        }
        this.maxSelectCount = count;
    }

    @Override
    public void onDataChanged() {
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old containers and their listeners are dropped; positions captured below refer to the
        // new list only.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            TagView container = new TagView(getContext());
            // The content view mirrors the container's checked and pressed state, so its
            // state-list drawables follow the TagView.
            tagView.setDuplicateParentStateEnabled(true);
            // Margins set on the item view move to the container, which is the direct child of
            // this layout; otherwise each side gets 5 dp, e.g. 15 px at density 3.
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                container.setLayoutParams(tagView.getLayoutParams());
            } else {
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            // The content fills its container, since the container now carries the sizing and
            // margins.
            tagView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            // Preselected items are added without checking maxSelectCount, so the initial
            // selection may exceed the limit.
            if (adapter.isPreselected(i, item)) {
                selectedPositions.add(i);
                setChildChecked(i, container);
            }
            container.setOnClickListener(new TagItemClickListener(this, tagView, container, i));
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        adapter.onSelected(position, view.getContentView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        adapter.onUnselected(position, view.getContentView());
    }

    /**
     * A tap on an unchecked tag checks it unless the limit is hit; a tap on a checked tag unchecks
     * it. With max 1 and tag 2 selected, tapping tag 5 unchecks 2, empties the set and then adds
     * 5.
     */
    void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                // 单选：换成新点的
                Iterator<Integer> iterator = selectedPositions.iterator();
                Integer previous = iterator.next();
                setChildUnChecked(previous, (TagView) getChildAt(previous));
                selectedPositions.clear();
            } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                return;
            }
            setChildChecked(position, child);
            selectedPositions.add(position);
        } else {
            setChildUnChecked(position, child);
            // The int is boxed to Integer, so this removes the value, not an index.
            selectedPositions.remove(position);
        }
    }
}
