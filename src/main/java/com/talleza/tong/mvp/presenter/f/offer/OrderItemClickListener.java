package com.talleza.tong.mvp.presenter.f.offer;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity;

/**
 * A row of the order list opens OrderDetailActivity with the extras it reads: a trade of the
 * history, or an open offer, which the detail can cancel (it then comes back with RESULT_OK).
 */
class OrderItemClickListener implements OnItemClickListener {
    final OrderListPresenter presenter;
    final boolean history;

    OrderItemClickListener(OrderListPresenter presenter, boolean history) {
        this.presenter = presenter;
        this.history = history;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(presenter.activity, OrderDetailActivity.class);
        intent.putExtra("extra_history_order", history);
        intent.putExtra("extra_order_bean", history ? presenter.trades.get(position) : presenter.offers.get(position));
        presenter.activity.startActivityForResult(intent, 1);
    }
}
