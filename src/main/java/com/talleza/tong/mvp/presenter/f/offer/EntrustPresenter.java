/*
 * Requests an order book for an asset pair and depth, and hands the result through
 * EntrustOrderBooksCallback to the EntrustFragment set by attachView. The callback reads the
 * package-private view field directly, so attachView must run before loadEntrust's response
 * arrives.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.market.EntrustPresenterContract;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class EntrustPresenter extends BaseRequestPresenter implements EntrustPresenterContract {

    private final RxAppCompatActivity activity;
    EntrustFragment view;

    public EntrustPresenter(Activity activity) {
        // The activity must be an RxAppCompatActivity, or this cast throws ClassCastException.
        this.activity = (RxAppCompatActivity) activity;
    }

    public void attachView(BaseView view) {
        this.view = (EntrustFragment) view;
    }

    @Override
    public void detachView() {

    }

    public void loadEntrust(String assetPairCode, String depth) {
        convert(getServerApi(mContext).getOrderBooks(assetPairCode, depth), new EntrustOrderBooksCallback(this), false);
    }
}
