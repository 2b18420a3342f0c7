package com.talleza.utilslibrary.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the data of one API request. Subclasses override onNext and onError; every callback
 * here does nothing, so an override may call super first.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
