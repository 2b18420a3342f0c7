package com.talleza.utilslibrary.retrofit;

/**
 * The name some callers use for an {@link ApiSubscriber}; it behaves the same.
 */
public abstract class BaseObserver<T> extends ApiSubscriber<T> {
}
