/*
 * Loads the current user's external wallet records page by page, 20 per request. Type 0 reads the
 * recharge list and any other type reads the withdrawal list. Each response goes to a fresh
 * ExternalRecordsObserver, which reads this presenter's page, recordType and view. attachView must
 * run before any load, since loadRecords calls view.showProgress directly. setRecordType restarts
 * at page 1, and loadNextPage moves forward one page.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.wallet.PayAwareView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ExternalRecordsPresenter extends BaseRequestPresenter implements Presenter {

    private final PreferenceHelper business;
    final RxAppCompatActivity activity;

    PayAwareView view;
    int page = 1;
    private int pageSize = 20;
    int recordType = 0;


    public ExternalRecordsPresenter(Activity activity, PreferenceHelper preferenceHelper) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = preferenceHelper;
    }


    /**
     * 获取外部钱包记录
     */
    private void loadRecords() {
        String mID = UserInfoHelper.getCurrentUser().getId();
        final io.reactivex.Observable recordsObservable;
        if (recordType == 0) {
            recordsObservable = getWalletApi(activity).getRecharges(mID, pageSize, page);
        } else {
            recordsObservable = getWalletApi(activity).getWithdrawals(mID, pageSize, page);
        }
        view.showProgress("");
        final ExternalRecordsObserver onSubscribe = new ExternalRecordsObserver(this);
        // Captured so the error hook can tell whether page still points at this request. Example:
        // page goes from 2 to 3 and the request fails, so page returns to 2. If setRecordType has
        // reset page to 1 in the meantime, page no longer equals 3 and is left alone. A failed
        // first page is never rolled back below 1.
        final int requestedPage = page;
        convert(recordsObservable.doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
            }
        }), onSubscribe);
    }

    public void loadNextPage() {
        // The page is advanced before the request and is rolled back if the request fails, so the
        // next call asks for the same page again.
        page++;
        loadRecords();
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
        page = 1;
        loadRecords();
    }


    @Override
    public void attachView(BaseView iv) {
        this.view = (PayAwareView) iv;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
