/*
 * Runnable posted to the UI thread that refreshes the trades adapter once setupAdapter has created
 * it.
 */
package com.talleza.tong.mvp.presenter.f.offer;

class TradesRefreshTask implements Runnable {
    final TradesObserver observer;

    TradesRefreshTask(TradesObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (observer.presenter.adapter != null)
            observer.presenter.adapter.notifyDataSetChanged();
    }
}
