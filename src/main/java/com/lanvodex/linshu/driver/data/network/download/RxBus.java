/*
 * One shared, serialized PublishSubject carries events posted from any thread;
 * toObservable(X.class) yields only events posted after subscribing that are instances of X,
 * subclasses included.
 */
package com.lanvodex.linshu.driver.data.network.download;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内事件总线：post 的事件交给按类型订阅的观察者
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
