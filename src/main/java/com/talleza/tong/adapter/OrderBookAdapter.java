/*
 * Binds order-book entries to rows in a plain RecyclerView adapter. It colours the price, amount
 * and depth bar by side (type 3 versus the rest) and sizes the bar to the entry's share of the row
 * width. The width field starts at -1, OrderInitWidthListener fills it after a row's first layout,
 * and from then on each bind sizes the bar at once. Row taps go through OrderClickListener, which
 * reports the holder's position to the OnPositionClickListener3 given here.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class OrderBookAdapter extends RecyclerView.Adapter {
    private List<OrderBooksBean.Order> orders;
    private int type;
    private Context context;
    OnPositionClickListener3 clickListener;
    // Row width, measured once from the first laid-out row.
    int  width = -1;

    public OrderBookAdapter(Context context, List<OrderBooksBean.Order> data, int type, OnPositionClickListener3 listener) {
        this.orders = data;
        this.type = type;
        this.context = context;
        clickListener = listener;
    }

    public OrderViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new OrderViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_market_change_order, viewGroup, false));
    }

    public void bindHolder(OrderViewHolder helper, int i) {
        OrderBooksBean.Order order = orders.get(i);
        if (order == null) {
            return;
        }

        helper.priceView.setTextColor(context.getResources().getColor(type == 3 ? R.color.color_market_sell : R.color.color_market_buy));
        helper.amountView.setTextColor(context.getResources().getColor(type == 3 ? R.color.color_market_sell : R.color.color_market_buy));
        helper.priceView.setText(FormatUtils.formatNumber(order.getPrice().doubleValue(), 12));
        helper.amountView.setText(FormatUtils.formatNumber(order.getAmount().doubleValue(), 10));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) helper.rateView.getLayoutParams();

        // While width is -1, sizing waits for the row's layout. After that, the bar width is width
        // times getAmountPre, truncated and stored on the order before being applied. For example,
        // 1000 px and 0.3456 give 345 px.
        if (width==-1) {
            helper.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new OrderInitWidthListener(this,helper,order,params));
        }else{
            order.setWidthPre((int) ((double)width*order.getAmountPre()));
            params.width = order.getWidthPre();
            helper.rateView.setLayoutParams(params);
        }

        helper.rateView.setBackgroundColor(context.getResources().getColor(type == 3 ? R.color.color_market_sell : R.color.color_market_buy));

        // A new listener is attached on every bind, and it reads the position at click time, so a
        // recycled holder reports its current row.
        helper.itemView.setOnClickListener(new OrderClickListener(this,helper));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((OrderViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
