/*
 * Taps on a buy-side order row set the presenter's price from that order and rewrite both input
 * fields.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.adapter.OnPositionClickListener3;
import com.talleza.tong.mvp.model.market.OrderBooksBean;

class BidItemClickListener implements OnPositionClickListener3 {

    final ExchangePresenter presenter;

    BidItemClickListener(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(int position) {
        // The position indexes presenter.bids, the list the bid adapter was built on.
        OrderBooksBean.Order item = presenter.bids.get(position);
        presenter.price = item.getPrice().doubleValue();
        presenter.refreshInputs();
    }

}
