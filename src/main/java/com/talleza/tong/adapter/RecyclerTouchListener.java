/*
 * Item touch listener that stops parent views from intercepting gestures that start on a child of
 * the RecyclerView. It never consumes an event itself.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    final StoreRecommendAdapter adapter;

    RecyclerTouchListener(StoreRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View touchView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (touchView != null) {
            // Only touches that land on a child make this request; touches on empty space leave
            // the parents free to scroll.
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false lets the RecyclerView and its children handle the event as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
