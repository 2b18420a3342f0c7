/*
 * Holds the end-of-list row and caches its ll_no_more view once, when the holder is created.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.R;

class NoMoreHolder extends RecyclerView.ViewHolder {
    final View noMoreView;

    NoMoreHolder(View itemView) {
        super(itemView);
        noMoreView = itemView.findViewById(R.id.ll_no_more);
    }
}
