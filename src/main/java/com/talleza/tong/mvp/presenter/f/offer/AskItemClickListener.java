/*
 * Taps on a sell-side order row set the presenter's price from that order and rewrite both input
 * fields.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.adapter.OnPositionClickListener3;
import com.talleza.tong.mvp.model.market.OrderBooksBean;

class AskItemClickListener implements OnPositionClickListener3 {

    final ExchangePresenter presenter;

    AskItemClickListener(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(int position) {
        // The position indexes presenter.asks, the list the ask adapter was built on.
        OrderBooksBean.Order item = presenter.asks.get(position);
        presenter.price = item.getPrice().doubleValue();
        presenter.refreshInputs();
    }

}
