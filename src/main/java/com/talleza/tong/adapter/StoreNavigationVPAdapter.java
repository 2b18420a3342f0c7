/*
 * Serves a list of already built views to a pager, one page each. instantiateItem attaches the
 * view at a position and returns that view as the page key, so isViewFromObject can match by
 * identity and destroyItem can cast the key back to a View and detach it.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over ready-made views, one page per view (the goods detail banner).
 */
public class StoreNavigationVPAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<View> views;

    public StoreNavigationVPAdapter(Activity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager requests no position at all.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
