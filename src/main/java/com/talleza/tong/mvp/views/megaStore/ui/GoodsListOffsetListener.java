/*
 * Records, as the app bar's offset changes, whether it is mid-collapse (state 0) or at rest, fully
 * expanded or fully collapsed (state 1).
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.AppBarLayout;

class GoodsListOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final GoodsListActivity activity;

    GoodsListOffsetListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With a total scroll range of 300, offsets -1 to -299 give state 0, while 0 and -300 give
        // state 1.
        if (verticalOffset != 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
            if (this.activity.appBarState != 0) {
                this.activity.appBarState = 0;
            }
            return;
        }
        if (this.activity.appBarState != 1) {
            this.activity.appBarState = 1;
        }
    }
}
