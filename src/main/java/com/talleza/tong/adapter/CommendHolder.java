/*
 * Caches the row's nested rv_commend RecyclerView once, when the holder is created, so binding
 * code can fill it without repeating the lookup.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.R;

class CommendHolder extends RecyclerView.ViewHolder {
    RecyclerView commendList;

    CommendHolder(View itemView) {
        super(itemView);
        commendList = itemView.findViewById(R.id.rv_commend);
    }
}
