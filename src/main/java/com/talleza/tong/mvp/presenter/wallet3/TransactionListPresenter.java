/*
 * Starts three list requests on the server API for nodes, top ledgers and recent operations. Each
 * request hands its response and a target RecyclerView to its own subscriber, which gets this
 * presenter. The first two requests go through convert from the base class. loadHistory subscribes
 * directly, running the request on the IO scheduler and delivering it on the Android main thread.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletKeyContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class TransactionListPresenter extends BaseOperationPresenter implements WalletKeyContract {
    private final PreferenceHelper business;
    final RxAppCompatActivity activity;
    ListDataView view;
    io.reactivex.disposables.Disposable subscription;

    public TransactionListPresenter(PreferenceHelper business, Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    public void loadItems(final RecyclerView mFTViewRv) {
        convert(getServerApi(activity).getNodes(), new NodeListSubscriber(this, mFTViewRv));
    }

    @Override
    public void attachView(BaseView iv) {
        this.view = (ListDataView) iv;
    }

    public void loadOtherItems(final RecyclerView recyclerView) {
        convert(getServerApi(activity).getTopLedgers(), new TopLedgerSubscriber(this, recyclerView));
    }

    /**
     * 地址交易记录
     */
    public void loadHistory(final RecyclerView transactionRv) {
        // Unlike the other two loads, this chain skips convert, so nothing that convert adds
        // applies to it.
        getServerApi(activity).getTopOperations()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TransactionHistorySubscriber(this, transactionRv));
    }

    @Override
    public void detachView() {
        // Disposes only a subscription held in the field, and only if it is still active; the view
        // reference is left in place.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }
}
