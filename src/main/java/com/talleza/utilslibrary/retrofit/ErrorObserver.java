/*
 * Sits at the end of the RequestHelper chain, after ResponseMapper, and forwards values and the
 * subscription straight to the wrapped ApiSubscriber. onError rewrites failures first, taking the
 * first matching branch in this order: 401 navigation, offline, unresolved host, tolerated null,
 * connect or timeout failure, then anything else unchanged.
 */
package com.talleza.utilslibrary.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talleza.utilslibrary.R;
import com.holiday.library.utils.DeviceInfoHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

final class ErrorObserver extends ApiSubscriber {

    final ApiSubscriber delegate;
    final Context context;
    /**
     * When false, a NullPointerException is handed on as an empty result instead of an error.
     */
    final boolean requireData;

    ErrorObserver(ApiSubscriber delegate, Context context, boolean requireData) {
        super();
        this.delegate = delegate;
        this.context = context;
        this.requireData = requireData;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        String message = throwable.getMessage();

        boolean isNetworkConnected = DeviceInfoHelper.isNetworkConnected();

        // The 401 check runs first, so an HTTP 401 opens /app/AfterLoginActivity even when
        // offline, and delegate then receives no callback at all.
        if (message != null && message.contains("401")) {
            if (context instanceof Activity) {
                ARouter.getInstance()
                        .build("/app/AfterLoginActivity")
                        .navigation(context);
            } else {
                // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK;
                // clear-task empties the existing task first.
                ARouter.getInstance()
                        .build("/app/AfterLoginActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        } else if (!isNetworkConnected) {
            delegate.onError(new Throwable(context.getString(R.string.store_page_error2)));
        } else if (message != null && (message.contains("Unable to resolve host ") || message.contains("Failed to connect to"))) {
            delegate.onError(new Throwable(context.getString(R.string.store_page_error2)));
        } else if (throwable instanceof NullPointerException && !requireData) {
            delegate.onNext(null);
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException) {
            delegate.onError(new Throwable(context.getString(R.string.failed_to_load_data)));
        } else {
            delegate.onError(throwable);
        }
    }

    @Override
    public void onNext(Object o) {
        delegate.onNext(o);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        delegate.onSubscribe(d);
    }
}
