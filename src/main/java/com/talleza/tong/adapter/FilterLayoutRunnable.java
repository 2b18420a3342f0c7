/*
 * Posted to the tag layout by bindFilterHolder, so it runs after that layout pass; it then runs
 * the line-count check in ToggleVisibilityRunnable on the activity's UI thread.
 */
package com.talleza.tong.adapter;

class FilterLayoutRunnable implements Runnable {
    final FilterViewHolder holder;
    final GoodsFilterAdapter adapter;

    FilterLayoutRunnable(GoodsFilterAdapter adapter, FilterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.adapter.activity.runOnUiThread(new ToggleVisibilityRunnable(this));
    }
}
