/*
 * Holds the price, amount and depth-bar views of an order-book row, looked up once at construction
 * so that each bind reuses them.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
    final OrderBookAdapter adapter;

    public OrderViewHolder(OrderBookAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        priceView = itemView.findViewById(R.id.item_order_price);
        amountView = itemView.findViewById(R.id.item_order_amount);
        rateView = itemView.findViewById(R.id.item_order_rate_pre);
    }

    TextView priceView;
    TextView amountView;

    /**
     * OrderBookAdapter and OrderInitWidthListener set this bar's width as a share of the row
     * width.
     */
    View rateView;
}
