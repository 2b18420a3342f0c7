/*
 * Keeps one process-wide set of subscriber objects, reached through a single lazily created
 * instance. Callers add an object when a screen is created and remove it when that screen is
 * destroyed.
 */
package com.holiday.library;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 事件订阅登记：界面在创建时 register、销毁时 unregister
 */
public class EventBusHelper {

    private static volatile EventBusHelper instance;

    /**
     * CopyOnWriteArraySet: registering the same object twice keeps one entry, and unregistering an
     * object that is not present does nothing.
     */
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
