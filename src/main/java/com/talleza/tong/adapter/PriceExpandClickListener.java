/*
 * Opens and closes a card's price breakdown list. The open state is kept in the multi-price row's
 * tag, and the arrow icon is swapped to match.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;

class PriceExpandClickListener implements View.OnClickListener{
    final MyOrderListAdapter adapter;
    final View multiPriceView;
    final RecyclerView expandList;
    final ImageView expandIcon;

    PriceExpandClickListener(MyOrderListAdapter adapter, View multiPriceView, RecyclerView expandList, ImageView expandIcon) {
        this.adapter = adapter;
        this.multiPriceView = multiPriceView;
        this.expandList = expandList;
        this.expandIcon = expandIcon;

    }

    @Override
    public void onClick(View view) {
        // Tag 0 means collapsed and any other value means expanded. The cast unboxes the tag, so
        // it relies on convert having stored an Integer there first, because a null tag would
        // throw.
        if ((int) multiPriceView.getTag() == 0) {
            expandList.setVisibility(View.VISIBLE);
            multiPriceView.setTag(1);
            expandIcon.setImageResource(R.mipmap.ic_store_cart_more_1);
        } else {
            expandIcon.setImageResource(R.mipmap.ic_store_cart_more);
            expandList.setVisibility(View.GONE);
            multiPriceView.setTag(0);
        }
    }
}
