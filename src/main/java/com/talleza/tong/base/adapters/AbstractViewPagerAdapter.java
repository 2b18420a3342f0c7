/*
 * Supplies ViewPager pages from a data list, building each page's View once through the subclass's
 * newView and keeping it in a position-keyed cache, so later visits reuse it instead of rebuilding
 * it.
 */
package com.talleza.tong.base.adapters;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * View Pager Adapter
 *
 */
public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {

    private SparseArray<View> mViews;
    protected List<T>         mData;

    public AbstractViewPagerAdapter(List<T> mData) {
        this.mData = mData;
        // mData must be non-null, and its size only sets the cache's starting capacity.
        this.mViews = new SparseArray<View>(mData.size());
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        if (view == null) {
            view = newView(position);
            mViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; it stays cached for the next instantiateItem at
        // this position.
        container.removeView(mViews.get(position));
    }

    /**
     * Create View
     */
    public abstract View newView(int position);

    /**
     * Get data item
     */
    public T getItem(int position) {
        return mData.get(position);
    }

}
