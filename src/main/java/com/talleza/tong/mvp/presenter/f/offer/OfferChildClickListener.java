package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.k;
import com.talleza.tong.R;

class OfferChildClickListener implements k {
    final OrderListPresenter presenter;

    OfferChildClickListener(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onItemChildClick(c_2 viewHolder, View view, int i) {
        switch (view.getId()) {
            case R.id.item_offer_cancel:
                presenter.checkPayPwd(presenter.offers.get(i));
            default:
                return;
        }
    }
}
