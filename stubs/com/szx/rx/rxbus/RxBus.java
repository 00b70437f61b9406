// Stand-in for the com.szx utility library's RxBus: one app-wide bus delivering each posted MsgEvent to the streams registered for its code.
package com.szx.rx.rxbus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus instance = new RxBus();
    private final Subject<MsgEvent> bus = PublishSubject.<MsgEvent>create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public void post(MsgEvent event) {
        bus.onNext(event);
    }

    /** The events posted from now on with that code. */
    public Flowable<MsgEvent> register(final int code) {
        return bus.toFlowable(BackpressureStrategy.BUFFER).filter(new Predicate<MsgEvent>() {
            @Override
            public boolean test(MsgEvent event) {
                return event.getCode() == code;
            }
        });
    }
}
