package events;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * The app-wide event bus (a Kotlin object in the app): every event handed to post reaches the
 * current subscribers of events, which pick their type with ofType.
 */
public final class Bus {
    public static final Bus INSTANCE = new Bus();

    public static final SerializedSubject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public static final Observable<Object> events = subject;

    public static final Observable<Object> observable = events;

    private Bus() {
    }

    public static void post(Object event) {
        subject.onNext(event);
    }
}
