package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

    final GoodsListFragment fragment;

    ScrollToTopClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    // Rapid repeated clicks are filtered by the ClickFilterHook aspect
    @Override
    public void onClick(View v) {
        // Posted so the scroll runs later on the view's message queue, not inside the click.
        this.fragment.scrollView.post(new ScrollToTopRunnable(this));
    }
}
