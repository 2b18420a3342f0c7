/*
 * Routes clicks on child views of current-offer rows. A click on the cancel button starts the
 * pay-password check for the offer at that row's position in the presenter's offers list; other
 * child clicks are ignored.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.talleza.tong.R;

class OfferChildClickListener implements OnItemChildClickListener {
    final OrderListPresenter presenter;

    OfferChildClickListener(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter viewHolder, View view, int i) {
        switch (view.getId()) {
            case R.id.item_offer_cancel:
                presenter.checkPayPwd(presenter.offers.get(i));
            default:
                return;
        }
    }
}
