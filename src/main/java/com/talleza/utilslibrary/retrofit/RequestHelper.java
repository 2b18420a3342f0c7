package com.talleza.utilslibrary.retrofit;

import android.content.Context;

import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class RequestHelper {

    /**
     * Same as the four-argument form with hasData true, so null data becomes an error.
     */
    public static <T> void subscribe(Context context, io.reactivex.g<ResponseBean<T>> observable, ApiSubscriber<T> apiSubscriber) {
        subscribe(context, observable, apiSubscriber, true);
    }

    public static <T> void subscribe(Context context, io.reactivex.g<ResponseBean<T>> observable, ApiSubscriber<T> apiSubscriber, boolean hasData) {
        // Only an RxAppCompatActivity binds the stream to end at its STOP event. Other contexts
        // get no lifecycle binding.
        io.reactivex.g rxAndroidObservable = context instanceof RxAppCompatActivity ?
                observable.a(((RxAppCompatActivity)context).bindUntilEvent(ActivityEvent.STOP)) : observable;
        doSubscribe(context, rxAndroidObservable, apiSubscriber, hasData);
    }

    private static <T> void doSubscribe(Context context, io.reactivex.g<ResponseBean<T>> rxAndroidObservable, ApiSubscriber<T> apiSubscriber, boolean hasData) {
        // The same hasData flag feeds both ResponseMapper and ErrorObserver, so their null-data
        // handling agrees.
        ErrorObserver errorObserver = new ErrorObserver(apiSubscriber, context, hasData);

        rxAndroidObservable
                .a(new ResponseMapper(context, hasData))
                .b(io.reactivex.e.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .a(errorObserver);
    }

}
