/*
 * Process-wide event bus. post wraps a code and an object in a Message and pushes it into one
 * PublishSubject. toObservable filters that stream by code and type and casts the object. A
 * PublishSubject keeps no events, so nothing is buffered or replayed.
 */
package com.cymedor.qlsc.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus keyed by an int code (see RxCodeConstants). Subscribers only receive events posted
 * after they subscribed, whose object is of the requested type.
 */
public class RxBus {
    /**
     * volatile so that the double-checked lock in getDefault publishes a fully built instance.
     */
    private static volatile RxBus defaultInstance;
    private final Subject<Object, Object> bus;

    private RxBus() {
        // Wrapped in SerializedSubject so post can be called from several threads at once; a bare
        // subject needs its onNext calls serialized.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(int code, Object o) {
        // The object may be null, but a null message never passes toObservable's isInstance check.
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // Code and type must both match. post(3, "x") reaches toObservable(3,
                        // String.class), but not toObservable(3, Integer.class) or toObservable(4,
                        // String.class). A subclass object also matches its superclass type.
                        return message.code == code && eventType.isInstance(message.object);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.object);
                    }
                });
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
