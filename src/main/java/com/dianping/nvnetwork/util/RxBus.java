package com.dianping.nvnetwork.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The network stack's event bus: what is posted goes to every subscriber of its type
 * (toObservable), such as the push tunnel's messages and tunnel events.
 */
public final class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized, so posts from several threads reach subscribers one at a time. As a
     * PublishSubject, it gives a late subscriber none of the earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType filters by instance check, so subtypes of type pass as well.
        return bus.ofType(type);
    }
}
