/*
 * Process-wide event bus over one serialized PublishSubject. Senders push either raw objects or
 * RxBusBaseMessage envelopes. Subscribers pick events by class, or by codeMain and then payload
 * class. Subscriptions made with an RxAppCompatActivity end with its lifecycle, while the others
 * stay in a composite until unSubcribe.
 */
package com.talleza.tong.util.helpers.rxbus;

import android.content.Context;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBusHelper {

    /**
     * toSerialized lets send run from several threads without overlapping onNext calls.
     * PublishSubject delivers only to current subscribers, so anything sent before a subscribe is
     * lost to it.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile RxBusHelper mInstance;

    /**
     * Overwritten by each subscribe call, so it refers only to the latest subscription.
     */
    private Disposable dispoable;

    /**
     * The subscriptions made without an activity, which no lifecycle ends; unSubcribe disposes
     * them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private RxBusHelper() {
    }


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static RxBusHelper getInstance() {
        if (mInstance == null) {
            synchronized (RxBusHelper.class) {
                if (mInstance == null) {
                    mInstance = new RxBusHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Wraps the codes and payload so that code-filtered subscribers can receive it.
     */
    public void send(final int codeMain, final int codeChild, final Object object) {
        subject.onNext(new RxBusBaseMessage(codeMain, codeChild, object));
    }


    /**
     * Raw objects reach only class-based subscribers whose class they match; code-based
     * subscribers never see them.
     */
    public void send(final Object object) {
        subject.onNext(object);
    }


    /**
     * Returns false when an activity lifecycle will end the subscription. It returns true when the
     * subscription went into disposables and only unSubcribe ends it.
     */
    public boolean subscribe(Context context, int code, Class tClass, Consumer consumer) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            dispoable = tObservale(code, tClass).compose(activity.bindToLifecycle()).subscribe(consumer);
            return false;
        } else {
            dispoable = tObservale(code, tClass).subscribe(consumer);
            disposables.add(dispoable);
            return true;
        }
    }


    public boolean subscribe(Context context, Class tClass, Consumer consumer) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            dispoable = tObservale(tClass).compose(activity.bindToLifecycle()).subscribe(consumer);
            return false;
        } else {
            dispoable = tObservale(tClass).subscribe(consumer);
            disposables.add(dispoable);
            return true;
        }
    }


    /**
     * Example: send(0x04, 0, "g1") reaches tObservale(0x04, String.class) with "g1". A payload of
     * another type makes cast emit ClassCastException, and a null payload makes map fail in RxJava
     * 2. Either error ends that subscription.
     */
    public <T> Observable<T> tObservale(final int code, Class<T> tClass) {
        return subject.ofType(RxBusBaseMessage.class)
                .filter(new Predicate<RxBusBaseMessage>() {
                    @Override
                    public boolean test(RxBusBaseMessage message) {
                        return message.getCodeMain() == code;
                    }
                })
                .map(new Function<RxBusBaseMessage, Object>() {
                    @Override
                    public Object apply(RxBusBaseMessage message) {
                        return message.getObject();
                    }
                }).cast(tClass);
    }

    /**
     * ofType also passes RxBusBaseMessage envelopes when tClass is RxBusBaseMessage or Object.
     */
    public <T> Observable<T> tObservale(Class<T> tClass) {
        return subject.ofType(tClass);
    }

    /**
     * dispoable holds only the subscription made last by either subscribe method, so earlier ones
     * bound to an activity are left to its lifecycle; those made without one are all disposed.
     */
    public void unSubcribe() {
        if (dispoable != null && !dispoable.isDisposed())
            dispoable.dispose();
        // clear disposes every tracked subscription but keeps the composite usable for later adds,
        // unlike dispose.
        disposables.clear();
    }

}
