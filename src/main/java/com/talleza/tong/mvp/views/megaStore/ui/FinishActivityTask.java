/*
 * Closes the logistics activity when run; LogisticsSubscriber posts it after a failed lookup.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

class FinishActivityTask implements Runnable {
    final LogisticsSubscriber subscriber;

    FinishActivityTask(LogisticsSubscriber sub) {
        subscriber = sub;
    }

    @Override
    public void run() {
        subscriber.activity.finish();
    }
}
