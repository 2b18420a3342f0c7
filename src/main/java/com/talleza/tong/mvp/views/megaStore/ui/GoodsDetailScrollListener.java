/*
 * Tracks how far the goods detail list has scrolled and keeps the activity's tabs in step with it,
 * finishing any pending jump to a tab's section.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v7.widget.RecyclerView;

class GoodsDetailScrollListener extends RecyclerView.OnScrollListener {
    final GoodsDetailActivity activity;

    GoodsDetailScrollListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // contentHeight sums the vertical deltas and is reset to 0 once the list cannot scroll
        // further up, which stops drift from building up at the top.
        this.activity.contentHeight += (int) (((float) dy) * 1.0f);
        if (!this.activity.detailListView.canScrollVertically(-1)) {
            this.activity.contentHeight = 0;
        }
        int pos = -1;
        // A pending tab jump is handled once and then cleared. dest is the tab's index among the
        // visible children: currentTab 3 with first visible position 1 gives child 2, which is
        // scrolled by its top to align it.
        if (this.activity.scrollPending) {
            this.activity.scrollPending = false;
            int dest = this.activity.currentTab - this.activity.layoutManager.findFirstVisibleItemPosition();
            if (dest >= 0 && dest < this.activity.detailListView.getChildCount()) {
                this.activity.detailListView.smoothScrollBy(0, this.activity.detailListView.getChildAt(dest).getTop());
            }
            pos = this.activity.currentTab;
        }
        // -1 is passed unless a tab jump was just handled, in which case the target tab is passed.
        this.activity.updateTabs(pos);
    }
}
