/*
 * Entry point for running a Retrofit observable of ResponseBean: it binds the chain to the
 * activity lifecycle when it can, unwraps each envelope with ResponseMapper on an IO thread, and
 * delivers the results on the main thread through ErrorObserver.
 */
package com.talleza.utilslibrary.retrofit;

import android.content.Context;

import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class RequestHelper {

    public static <T> void subscribe(Context context, io.reactivex.Observable<ResponseBean<T>> observable, ApiSubscriber<T> apiSubscriber) {
        // Defaults hasData to true, so a success envelope whose data is null is reported as an
        // error.
        subscribe(context, observable, apiSubscriber, true);
    }

    public static <T> void subscribe(Context context, io.reactivex.Observable<ResponseBean<T>> observable, ApiSubscriber<T> apiSubscriber, boolean hasData) {
        // Only an RxAppCompatActivity gets a lifecycle binding, which disposes the chain at STOP;
        // any other context leaves the request running until it ends.
        io.reactivex.Observable rxAndroidObservable = context instanceof RxAppCompatActivity ?
                observable.compose(((RxAppCompatActivity)context).bindUntilEvent(ActivityEvent.STOP)) : observable;
        doSubscribe(context, rxAndroidObservable, apiSubscriber, hasData);
    }

    private static <T> void doSubscribe(Context context, io.reactivex.Observable<ResponseBean<T>> rxAndroidObservable, ApiSubscriber<T> apiSubscriber, boolean hasData) {
        ErrorObserver errorObserver = new ErrorObserver(apiSubscriber, context, hasData);

        // Because map comes before observeOn, the exceptions ResponseMapper throws reach
        // ErrorObserver.onError on the main thread.
        rxAndroidObservable
                .map(new ResponseMapper(context, hasData))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(errorObserver);
    }

}
